/*
 * Declares paired callbacks for getClubPingLun, fabuPingLun and deleteTieZi. Success methods
 * receive PingLunListEntity or BaseEntity, and fail methods receive an error string.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.shequ.PingLunListEntity;

public interface WenZhangInfoView extends BaseView {

    void getClubPingLunSuccess(PingLunListEntity entity);

    void getClubPingLunFail(String error);

    /**
     * Both this callback and deleteTieZiSuccess receive only a BaseEntity.
     */
    void fabuPingLunSuccess(BaseEntity entity);

    void fabuPingLunFail(String error);

    void deleteTieZiSuccess(BaseEntity entity);

    void deleteTieZiFail(String error);

}
