/*
 * Connects a NullView to the ApiStores service through attachView and defines no requests beyond
 * what BasePresenter provides.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.NullView;

public class NullPresenter extends BasePresenter<NullView, ApiStores> {

    public NullPresenter(NullView view) {
        attachView(view, ApiStores.class);
    }


}
