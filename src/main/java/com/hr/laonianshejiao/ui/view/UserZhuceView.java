/*
 * Declares paired success and fail callbacks for getInvlitdCode, Zhuce, queryUserInfo and
 * bindPhone. Each fail method receives only an error string.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.LoginEntity;
import com.hr.laonianshejiao.model.UserEntity;

public interface UserZhuceView extends BaseView {
    void getInvlitdCodeSuccess(BaseEntity entity);

    void getInvlitdCodeFail(String error);

    /**
     * Zhuce and bindPhone both succeed with a LoginEntity, matching
     * BindPhoneView.bindPhoneSuccess.
     */
    void ZhuceSuccess(LoginEntity entity);

    void ZhuceFail(String error);

    void queryUserInfoSuccess(UserEntity entity);

    void queryUserInfoFail(String error);

    void bindPhoneSuccess(LoginEntity entity);

    void bindPhoneFail(String error);
}
