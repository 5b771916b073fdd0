/*
 * Requests a ZhiFuEntity for an order. toZhifu sends the stored token, the order number, a type
 * and a fixed masterId, then forwards the result to toZhifuSuccess or the error message to
 * toZhifuFail.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.model.ZhiFuEntity;
import com.hr.laonianshejiao.net.ApiCallback;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.ZhiFuView;
import com.hr.laonianshejiao.utils.SpStorage;

public class ZhiFuPresenter extends BasePresenter<ZhiFuView, ApiStores> {

    public ZhiFuPresenter(ZhiFuView v) {
        attachView(v, ApiStores.class);
    }

    public void toZhifu(String orderNum, int type) {
        // The token is read from the "user" store under the key "token" using the application
        // context. No uid is sent.
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");

        // The same masterId string is sent on every call; callers cannot change it.
        String masterId = "11000";
        addSubscription(apiStores.toZhiFu(token, orderNum, type,masterId),
                new ApiCallback<ZhiFuEntity>() {
                    @Override
                    public void onSuccess(ZhiFuEntity model) {
                        mvpView.toZhifuSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.toZhifuFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
