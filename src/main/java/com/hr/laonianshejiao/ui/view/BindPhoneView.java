/*
 * Declares the callbacks a phone-binding screen implements. getInvlitdCode, bindPhone and
 * queryUserInfo each have one success method with its entity and one fail method with an error
 * string.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.LoginEntity;
import com.hr.laonianshejiao.model.UserEntity;

public interface BindPhoneView  extends BaseView {
    void getInvlitdCodeFail(String error);

    void getInvlitdCodeSuccess(BaseEntity entity);

    void bindPhoneFail(String error);

    /**
     * On success this receives a LoginEntity, not the plain BaseEntity that getInvlitdCodeSuccess
     * gets.
     */
    void bindPhoneSuccess(LoginEntity entity);

    void queryUserInfoSuccess(UserEntity entity);

    void queryUserInfoFail(String error);
}
