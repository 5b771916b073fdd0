/*
 * Loads the current user record for a WebActivityView. queryuserInfo reads the stored token,
 * issues queryUserInfo through addSubscription and forwards the UserEntity or the error message to
 * the view.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.net.ApiCallback;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.WebActivityView;
import com.hr.laonianshejiao.utils.SpStorage;

public class WebViewPresenter extends BasePresenter<WebActivityView, ApiStores> {

    public WebViewPresenter(WebActivityView v) {
        attachView(v, ApiStores.class);
    }

    public void queryuserInfo() {
        // The token is read from the "user" store under the key "token" using the application
        // context, rather than through SpStorage.getToken. No uid is sent.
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
