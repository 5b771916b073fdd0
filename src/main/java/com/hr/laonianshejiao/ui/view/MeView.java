/*
 * Declares paired callbacks for queryUserInfo and getFuWeb results. Success methods receive
 * UserEntity or WebFuEntity, and fail methods receive an error string.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.model.WebFuEntity;

public interface MeView extends BaseView{

    void queryUserInfoSuccess(UserEntity entity);

    void queryUserInfoFail(String error);

    void getFuWebSuccess(WebFuEntity entity);

    void getFuWebFail(String error);
}
