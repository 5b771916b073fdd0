/*
 * Declares the success and fail callbacks for toZhifu, carrying a ZhiFuEntity or an error string.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.ZhiFuEntity;

public interface ZhiFuView extends BaseView {
    void toZhifuSuccess(ZhiFuEntity entity);

    void toZhifuFail(String error);
}
