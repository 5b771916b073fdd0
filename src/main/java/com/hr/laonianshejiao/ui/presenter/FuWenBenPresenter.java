/*
 * Binds a FuWenBenView to the ApiStores service through attachView and adds no requests of its
 * own.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.FuWenBenView;

public class FuWenBenPresenter extends BasePresenter<FuWenBenView, ApiStores> {

    public FuWenBenPresenter(FuWenBenView view) {
        attachView(view, ApiStores.class);
    }


}
