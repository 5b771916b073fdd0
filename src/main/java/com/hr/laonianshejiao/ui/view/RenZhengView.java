/*
 * Declares paired callbacks for toRenZheng and upload results. Each success method receives its
 * entity, and each fail method receives an error string.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.UploadEntity;

public interface RenZhengView extends BaseView {
    void toRenZhengSuccess(BaseEntity entity);

    void toRenZhengFail(String error);

    void uploadSuccess(UploadEntity entity);

    void uploadFail(String error);
}
