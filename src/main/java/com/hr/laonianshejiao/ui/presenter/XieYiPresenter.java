/*
 * Fetches a WebFuEntity for a XieYiView. showFuWeb sends the stored token and uid with a type
 * chosen by the caller, then forwards the result to getFuWebSuccess or the error message to
 * getFuWebFail.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.model.WebFuEntity;
import com.hr.laonianshejiao.net.ApiCallback;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.XieYiView;
import com.hr.laonianshejiao.utils.SpStorage;

public class XieYiPresenter extends BasePresenter<XieYiView, ApiStores> {

    public XieYiPresenter(XieYiView v) {
        attachView(v, ApiStores.class);
    }

    public void showFuWeb(int type) {
        // The token comes from the "user" store under the key "token" via the application context,
        // while the uid comes from SpStorage.getUid.
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        String uid = SpStorage.getUid();
        addSubscription(apiStores.showFuWeb(token, uid, type),
                new ApiCallback<WebFuEntity>() {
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
