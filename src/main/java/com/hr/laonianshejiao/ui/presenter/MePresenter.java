/*
 * Serves the MeView screen with two separate requests: the user profile, and a web content entry
 * chosen by type. Both read the token from the "user" store on each call and pass the reply to the
 * view's success or failure method unchanged.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.model.WebFuEntity;
import com.hr.laonianshejiao.net.ApiCallback;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.MeView;
import com.hr.laonianshejiao.utils.SpStorage;

public class MePresenter extends BasePresenter<MeView, ApiStores> {

    public MePresenter(MeView view) {
        attachView(view, ApiStores.class);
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
     * type is sent as an int with the token and SpStorage.getUid(). No value is checked here, so
     * any int reaches the request.
     */
    public void showFuWeb(int type) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.showFuWeb(token, SpStorage.getUid(), type), new ApiCallback<WebFuEntity>() {

            @Override
            public void onSuccess(WebFuEntity model) {
                mvpView.getFuWebSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getFuWebFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
