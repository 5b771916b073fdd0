/*
 * Declares the success and fail callbacks for getCarBarnCode.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.BaseEntity;

public interface QrCodeView extends BaseView {

    /**
     * Receives a pageid string alongside the entity for the implementer to use.
     */
    void getCarBarnCodeSuccess(BaseEntity entity, String pageid);

    void getCarBarnCodeFail(String error);
}
