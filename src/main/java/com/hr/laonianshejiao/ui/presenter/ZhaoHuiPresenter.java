/*
 * Serves a UserZhaoHuiView with three requests: asking for a code for a phone number, setting a
 * new password with that code, and reading the user record. No method here reads SpStorage.
 * queryuserInfo takes its token as an argument instead. Each request reports to its own pair of
 * view callbacks.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.model.ZhuceEntity;
import com.hr.laonianshejiao.net.ApiCallback;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.UserZhaoHuiView;
import com.hr.laonianshejiao.utils.AesUtil;

public class ZhaoHuiPresenter extends BasePresenter<UserZhaoHuiView, ApiStores> {

    public ZhaoHuiPresenter(UserZhaoHuiView v) {
        attachView(v, ApiStores.class);
    }

    public void getInvlitdCode(String phone) {
        String ts = null;
        try {
            // ts is the current Unix time in whole seconds, encrypted with the AesUtil key and IV
            // constants. For example, 1234567 ms gives "1234" before encryption.
            ts = AesUtil.encrypt(String.valueOf(System.currentTimeMillis() / 1000), AesUtil.INTERFACEKEY, AesUtil.INTERFACEIV);
            // The request is only built once encryption has succeeded, so a failed encrypt never
            // reaches the network.
            addSubscription(apiStores.getInvlitdCode(phone, ts),
                    new ApiCallback<BaseEntity>() {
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
            e.printStackTrace();
        }
    }

    public void zhaohuiPass(String phone, String code, String newpass, String confirmpass) {
        // The new password and its confirmation are sent as given; this method does not compare
        // them. The result arrives as a ZhuceEntity.
        addSubscription(apiStores.userzhaohuiPass(phone, code, newpass, confirmpass),
                new ApiCallback<ZhuceEntity>() {
                    @Override
                    public void onSuccess(ZhuceEntity model) {
                        mvpView.ZhaoHuiPassSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.ZhaoHuiPassFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void queryuserInfo(String token) {
        // The token comes from the caller rather than from storage.
        addSubscription(apiStores.queryUserInfo(token),
                new ApiCallback<UserEntity>() {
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
}
