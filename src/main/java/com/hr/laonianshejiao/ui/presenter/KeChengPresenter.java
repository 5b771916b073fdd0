/*
 * Binds a KeChengView to the ApiStores service through attachView and defines no requests of its
 * own.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.KeChengView;

public class KeChengPresenter extends BasePresenter<KeChengView, ApiStores> {

    public KeChengPresenter(KeChengView view) {
        attachView(view, ApiStores.class);
    }
}
