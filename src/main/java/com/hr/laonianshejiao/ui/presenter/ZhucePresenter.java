/*
 * Presenter for the registration screen: each public method builds one ApiStores request, hands it
 * to addSubscription from BasePresenter, and forwards the result to the attached UserZhuceView
 * through a matching success or failure callback. The view is attached in the constructor, so it
 * exists before any request is made. None of the callbacks does any work in onFinish, so the view
 * has to clear any loading state in both its success and its failure handlers.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.LoginEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.net.ApiCallback;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.UserZhuceView;
import com.hr.laonianshejiao.utils.AesUtil;
import com.hr.laonianshejiao.utils.SpStorage;

public class ZhucePresenter extends BasePresenter<UserZhuceView, ApiStores> {

    public ZhucePresenter(UserZhuceView mvpView) {
        super();
        // Binds the view and creates the apiStores proxy from the ApiStores interface; every
        // request method below reads both.
        attachView(mvpView, ApiStores.class);
    }

    public void Zhuce(String phone, String password, String invitcode, String smsCode) {
        addSubscription(apiStores.userZhuce(phone, password, invitcode, smsCode),
                new ApiCallback<LoginEntity>() {

                    @Override
                    public void onSuccess(LoginEntity entity) {
                        mvpView.ZhuceSuccess(entity);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.ZhuceFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    //  绑定手机号码
    public void bindPhone(String thirdid, String nickname, String photo, String type, String gender, String wxunionid, String wxqqMac,String invitcode,String smscode) {
        addSubscription(apiStores.bindPhone(thirdid, nickname, photo, type, gender, wxunionid, 0, invitcode, smscode), new ApiCallback<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity entity) {
                mvpView.bindPhoneSuccess(entity);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.bindPhoneFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getInvlitdCode(String phone) {
        try {
            // Unix time in whole seconds: for example, 1000000000123 ms becomes "1000000000". Only
            // the encrypted form of this value is sent, alongside the phone number.
            String intime = String.valueOf(System.currentTimeMillis() / 1000);
            String time= AesUtil.encrypt(intime, AesUtil.INTERFACEKEY, AesUtil.INTERFACEIV);
            addSubscription(apiStores.getInvlitdCode(phone,time), new ApiCallback<BaseEntity>() {
                @Override
                public void onSuccess(BaseEntity entity) {
                    mvpView.getInvlitdCodeSuccess(entity);
                }

                @Override
                public void onFailure(String msg) {
                    mvpView.getInvlitdCodeFail(msg);
                }

                @Override
                public void onFinish() {

                }
            });
        } catch (Exception e) {
            // An encryption failure is only printed. No request is sent, and the view gets neither
            // getInvlitdCodeSuccess nor getInvlitdCodeFail.
            e.printStackTrace();
        }
    }

    public void queryuserInfo() {
        // String concatenation turns a null token into the text "null", so a request is still
        // sent, carrying that text as the token.
        addSubscription(apiStores.queryUserInfo(""+ SpStorage.getToken()), new ApiCallback<UserEntity>() {
            @Override
            public void onSuccess(UserEntity entity) {
                mvpView.queryUserInfoSuccess(entity);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.queryUserInfoFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
