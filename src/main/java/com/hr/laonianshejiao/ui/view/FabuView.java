/*
 * Declares success and fail callbacks for toFaBu, for uploading, and for uploading video. Each
 * success method carries its result entity, and each fail method carries an error string.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.UploadEntity;

public interface FabuView extends BaseView {

    void toFaBuSuccess(BaseEntity entity);

    void toFaBuFail(String error);

    void uploadSuccess(UploadEntity entity);

    void uploadFail(String error);

    /**
     * This method and uploadSuccess both receive UploadEntity, so implementers can tell them apart
     * only by which method is called.
     */
    void uploadVideoSuccess(UploadEntity entity);

    void uploadVideoFail(String error);
}
