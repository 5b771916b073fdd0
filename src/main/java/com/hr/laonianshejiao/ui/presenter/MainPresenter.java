/*
 * Lets the MainView load the current user's profile. queryuserInfo reads the saved token from the
 * "user" store, sends one queryUserInfo request, and passes the UserEntity or the error message to
 * the view.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.net.ApiCallback;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.MainView;
import com.hr.laonianshejiao.utils.SpStorage;

public class MainPresenter extends BasePresenter<MainView, ApiStores> {

    public MainPresenter(MainView view) {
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

            // onFinish is left empty, so the view must clear any loading state in its own success
            // and failure methods.
            @Override
            public void onFinish() {

            }
        });
    }
}
