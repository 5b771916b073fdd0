/*
 * Serves a ZhuXiaoView with three requests: asking for a code for a phone number, sending a
 * password and code with the stored token through zhuxiaoGo, and reading the user record. The code
 * request builds its ts value the same way as in ZhaoHuiPresenter. The other two requests read the
 * token from the "user" store. Each request reports to its own pair of view callbacks.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.net.ApiCallback;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.ZhuXiaoView;
import com.hr.laonianshejiao.utils.AesUtil;
import com.hr.laonianshejiao.utils.SpStorage;

public class ZhuXiaoPresenter extends BasePresenter<ZhuXiaoView, ApiStores> {

    public ZhuXiaoPresenter(ZhuXiaoView v) {
        attachView(v, ApiStores.class);
    }

    public void getInvlitdCode(String phone) {
        String  ts= null;
        try {
            // ts is the current Unix time in whole seconds, e.g. 5000 ms gives "5", encrypted with
            // the AesUtil key and IV.
            ts = AesUtil.encrypt(String.valueOf(System.currentTimeMillis() / 1000), AesUtil.INTERFACEKEY, AesUtil.INTERFACEIV);
            addSubscription(apiStores.getInvlitdCode(phone,ts),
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

    public void zhuxiaoGo(String password, String code) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The password and code are sent unchanged with the stored token. The outcome reaches
        // zhuxiaoSuccess or zhuxiaoFail.
        addSubscription(apiStores.zhuxiaoGo(token, password, code),
                new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity model) {
                        mvpView.zhuxiaoSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.zhuxiaoFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void queryuserInfo() {
        // The token is read the same way as in zhuxiaoGo, so both requests act for the same stored
        // user.
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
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
