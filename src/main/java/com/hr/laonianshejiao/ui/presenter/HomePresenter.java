/*
 * Fetches home-screen data for a HomeView. getBannerList and queryuserInfo each read the saved
 * token, issue one request of their own, and pass the result to the view's matching success or
 * failure method. Neither method uses the other's result, so they can be called in any order.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.model.BannerEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.net.ApiCallback;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.HomeView;
import com.hr.laonianshejiao.utils.SpStorage;

public class HomePresenter extends BasePresenter<HomeView, ApiStores> {

    public HomePresenter(HomeView view) {
        attachView(view, ApiStores.class);
    }

    public void getBannerList() {
        // The token is read again from the "user" store on every call, so a login that finishes
        // after this presenter is created is still picked up.
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.getBannerList(token), new ApiCallback<BannerEntity>() {

            @Override
            public void onSuccess(BannerEntity model) {
                mvpView.getBannerListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getBannerListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Same user-info request as in the other presenters; only the HomeView methods that receive it
     * differ.
     */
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
}
