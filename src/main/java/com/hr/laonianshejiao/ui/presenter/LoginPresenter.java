/*
 * Runs the sign-in requests for the login screen: password, code, Wx, one-step Wx binding, QQ and
 * token-based easyLogin. It also sends the supporting requests for the invite code, the login
 * list, the user profile and the version check. Each method issues one request through apiStores,
 * registers it with addSubscription, and passes the reply straight to the UserLoginView without
 * storing anything. The three third-party paths share getWxLoginSuccess and getWxLoginFail, so the
 * callback alone does not show which path answered. Only queryuserInfo and versionUpdate read the
 * saved token.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.LoginEntity;
import com.hr.laonianshejiao.model.LoginListEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.model.VersionUpdateEntity;
import com.hr.laonianshejiao.model.WxLoginEntity;
import com.hr.laonianshejiao.net.ApiCallback;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.UserLoginView;
import com.hr.laonianshejiao.utils.AesUtil;
import com.hr.laonianshejiao.utils.SpStorage;

public class LoginPresenter extends BasePresenter<UserLoginView, ApiStores> {

    public LoginPresenter(UserLoginView view) {
        attachView(view, ApiStores.class);
    }


    /**
     * userLogin and userLoginByCode both report to getUserLoginSuccess and getUserLoginFail, so
     * the view handles either result in the same way.
     */
    public void userLogin(String username, String pwd) {
        addSubscription(apiStores.userLogin(username, pwd), new ApiCallback<LoginEntity>() {

            @Override
            public void onSuccess(LoginEntity model) {
                mvpView.getUserLoginSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getUserLoginFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void userLoginByCode(String username, String code) {
        addSubscription(apiStores.userLoginByCode(username, code), new ApiCallback<LoginEntity>() {

            @Override
            public void onSuccess(LoginEntity model) {
                mvpView.getUserLoginSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getUserLoginFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void queryuserInfo() {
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

    /**
     * The Wx code and appId go straight to userLoginByWx, and the WxLoginEntity reply is passed on
     * unchanged.
     */
    public void wxLogin(String wxCode,String appId) {
        addSubscription(apiStores.userLoginByWx(wxCode,appId), new ApiCallback<WxLoginEntity>() {

            @Override
            public void onSuccess(WxLoginEntity model) {
                mvpView.getWxLoginSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getWxLoginFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void easyBindWx(String appId,String wxCode,String phone,String code,String captchaId, String valicode) {
        // appId and wxCode come first here, the reverse of their order in wxLogin, and the literal
        // 0 is sent in the last position. The reply uses the same Wx view methods as wxLogin.
        addSubscription(apiStores.easybindWx(appId,wxCode,phone,code,captchaId,0), new ApiCallback<WxLoginEntity>() {

            @Override
            public void onSuccess(WxLoginEntity model) {
                mvpView.getWxLoginSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getWxLoginFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void qqLogin(String openId,String token) {
        // Adds the value of MyApplication.getUUID() as a third argument after openId and token,
        // turned into a string by joining it with "".
        addSubscription(apiStores.userLoginByQQ(openId,token,MyApplication.getUUID()+""), new ApiCallback<WxLoginEntity>() {

            @Override
            public void onSuccess(WxLoginEntity model) {
                mvpView.getWxLoginSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getWxLoginFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getInvlitdCode(String phone) {
        try {
            // Works as in the bind-phone presenter: the epoch seconds are AES-encrypted with the
            // interface key and IV. For 1700000000456 ms, "1700000000" is what gets encrypted.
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
            // An encryption error is only printed, so no request is made and the view gets no
            // callback.
            e.printStackTrace();
        }

    }

    /**
     * The token argument is sent as given, not read from storage; results go to easyLoginSuccess
     * or easyLoginFail.
     */
    public void easyLogin(String token) {
        addSubscription(apiStores.userEasyLogin(token), new ApiCallback<LoginEntity>() {

            @Override
            public void onSuccess(LoginEntity model) {
                mvpView.easyLoginSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.easyLoginFail(msg);

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getLoginList() {
        // Takes no token or other argument, so nothing from storage is needed for this request.
        addSubscription(apiStores.getLoginList(), new ApiCallback<LoginListEntity>() {

            @Override
            public void onSuccess(LoginListEntity model) {
                mvpView.getLoginListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getLoginListFail(msg);

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void versionUpdate() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");

        // Pairs the saved token with the getUUID value as a string; the VersionUpdateEntity reply
        // is passed on unchanged.
        addSubscription(apiStores.versionUpdate(token, "" + MyApplication.getUUID()), new ApiCallback<VersionUpdateEntity>() {

            @Override
            public void onSuccess(VersionUpdateEntity model) {
                mvpView.versionUpdateSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.versionUpdateFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
