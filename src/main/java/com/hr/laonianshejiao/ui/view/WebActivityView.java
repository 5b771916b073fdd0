/*
 * Declares the success and fail callbacks for queryUserInfo, carrying a UserEntity or an error
 * string.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.UserEntity;

public interface WebActivityView extends BaseView {

    void queryUserInfoSuccess(UserEntity entity);

    void queryUserInfoFail(String error);
}
