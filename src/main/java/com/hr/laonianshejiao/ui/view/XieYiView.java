/*
 * Declares a success callback carrying a WebFuEntity and a fail callback carrying an error string.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.WebFuEntity;

public interface XieYiView extends BaseView{
    void getFuWebSuccess(WebFuEntity entity);

    void getFuWebFail(String error);
}
