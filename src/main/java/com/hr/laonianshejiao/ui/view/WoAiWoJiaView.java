/*
 * Declares the success and fail callbacks for getWoAiWoJiaList, carrying a SheQuDongTaiListEntity
 * or an error string.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;

public interface WoAiWoJiaView extends BaseView {

    void getWoAiWoJiaListSuccess(SheQuDongTaiListEntity entity);

    void getWoAiWoJiaListFail(String error);
}
