/*
 * Declares the success and fail callbacks for a video upload, carrying an UploadEntity or an error
 * string.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.UploadEntity;

public interface VideoPaiSheView extends BaseView {

    void uploadVideoSuccess(UploadEntity entity);

    void uploadVideoFail(String error);
}
