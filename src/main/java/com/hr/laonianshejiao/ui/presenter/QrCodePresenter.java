/*
 * Attaches a QrCodeView to the ApiStores service through attachView, so that requests made here
 * can report to that view.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.QrCodeView;
import com.hr.laonianshejiao.utils.SpStorage;

public class QrCodePresenter extends BasePresenter<QrCodeView, ApiStores> {

    public QrCodePresenter(QrCodeView view) {
        attachView(view, ApiStores.class);
    }

    public void getCarbarnCode(String code) {
        SpStorage.getStringValue(MyApplication.getContext(), "user", "token");

    }

}
