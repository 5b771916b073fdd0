/*
 * Drives the bind-phone screen. Each public method sends one request through apiStores, registers
 * it with addSubscription, and passes the reply to the attached BindPhoneView through a matching
 * success or failure method. The constructor gives attachView the view and the ApiStores class,
 * and every method then uses the inherited mvpView and apiStores. Only bindPhone takes all its
 * inputs as arguments; queryuserInfo reads the saved token, and getInvlitdCode reads the current
 * time.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.LoginEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.net.ApiCallback;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.BindPhoneView;
import com.hr.laonianshejiao.utils.AesUtil;
import com.hr.laonianshejiao.utils.SpStorage;

public class BindPhonePresenter extends BasePresenter<BindPhoneView, ApiStores> {

    public BindPhonePresenter(BindPhoneView view) {
        attachView(view, ApiStores.class);
    }


    /**
     * Sends the binding fields to apiStores.bindPhone in the order shown, with the literal 0 after
     * openid, followed by invtCode and logintype. A LoginEntity reply goes to bindPhoneSuccess and
     * a failure message goes to bindPhoneFail.
     */
    public void bindPhone(String phone_no, String code, String pass, String captchaId, String valicode, String openid,
                          String uid, String invtCode,String logintype) {
        addSubscription(apiStores.bindPhone(phone_no, code, pass,captchaId,valicode,openid,0,invtCode,logintype), new ApiCallback<LoginEntity>() {

            @Override
            public void onSuccess(LoginEntity model) {
                mvpView.bindPhoneSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.bindPhoneFail(msg);
            }

            // Nothing runs when the request ends, so the view learns the outcome only through
            // success or failure.
            @Override
            public void onFinish() {

            }
        });
    }

    public void queryuserInfo() {
        // The token is read from the "user" store on every call, so a token saved after this
        // presenter was built is still used.
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.queryUserInfo(token), new ApiCallback<UserEntity>() {

            @Override
            public void onSuccess(UserEntity model) {
                mvpView.queryUserInfoSuccess(model);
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

    public void getInvlitdCode(String phone) {
        try {
            // The current Unix time in seconds is turned into a string and AES-encrypted with the
            // fixed interface key and IV before it is sent with the phone number. For example,
            // 1700000000123 ms becomes "1700000000" before encryption.
            String timestamp = AesUtil.encrypt(System.currentTimeMillis() / 1000 + "", AesUtil.INTERFACEKEY, AesUtil.INTERFACEIV);
            addSubscription(apiStores.getInvlitdCode(phone,timestamp), new ApiCallback<BaseEntity>() {

                @Override
                public void onSuccess(BaseEntity model) {
                    mvpView.getInvlitdCodeSuccess(model);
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
            // If encryption throws, the error is only printed: no request is sent and the view
            // gets neither callback.
            e.printStackTrace();
        }

    }

}
