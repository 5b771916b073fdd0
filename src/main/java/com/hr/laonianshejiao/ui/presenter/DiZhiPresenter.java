/*
 * Loads a three-level region list and submits a new address for the DiZhiView screen. querysheng,
 * queryshi and queryqu all call the same getAddressSheng endpoint with the saved token and a
 * parent code. They differ only in the code they pass and in which pair of view methods receives
 * the AddressShengBean. The callback that fires therefore depends on the method called, not on the
 * content of the response. toAddAddressGuanLi posts the chosen region codes together with the
 * recipient, address and billing fields.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.model.AddressShengBean;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.net.ApiCallback;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.DiZhiView;
import com.hr.laonianshejiao.utils.SpStorage;

public class DiZhiPresenter extends BasePresenter<DiZhiView, ApiStores> {

    public DiZhiPresenter(DiZhiView view) {
        attachView(view, ApiStores.class);
    }


    /**
     * Sends the fixed parent code "0" and reports through getShengSuccess or getShengFail.
     */
    public void querysheng() {
        String token = SpStorage.getToken();
        addSubscription(apiStores.getAddressSheng(token, "0"), new ApiCallback<AddressShengBean>() {

            @Override
            public void onSuccess(AddressShengBean model) {
                mvpView.getShengSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getShengFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * proCode is passed through unchanged; results go to getShiSuccess or getShiFail.
     */
    public void queryshi(String proCode) {
        String token = SpStorage.getToken();
        addSubscription(apiStores.getAddressSheng(token, proCode), new ApiCallback<AddressShengBean>() {

            @Override
            public void onSuccess(AddressShengBean model) {
                mvpView.getShiSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getShiFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * Same endpoint again: code is sent as the parent, and the view is told through getQuSuccess
     * or getQuFail.
     */
    public void queryqu(String code) {
        String token = SpStorage.getToken();
        addSubscription(apiStores.getAddressSheng(token, code), new ApiCallback<AddressShengBean>() {

            @Override
            public void onSuccess(AddressShengBean model) {
                mvpView.getQuSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getQuFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void toAddAddressGuanLi(String provinceCode, String cityCode, String districtCode, String consignee, String consigneePhone, String detailAddr, String invoiceTitle, String bankCode) {
        // Reads the token through the context-based getter, while the uid comes from
        // SpStorage.getUid(). Both go ahead of the eight address fields, which keep the order of
        // the parameters. The BaseEntity reply goes to toAddAddressGuanLiSuccess.
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.addAddress(token, SpStorage.getUid(), provinceCode, cityCode, districtCode, consignee, consigneePhone, detailAddr, invoiceTitle, bankCode), new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toAddAddressGuanLiSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toAddAddressGuanLiFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
