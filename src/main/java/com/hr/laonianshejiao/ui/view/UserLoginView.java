/*
 * Declares the callbacks a login screen implements. Each operation has a success method taking its
 * entity and a fail method taking an error string: the login list, user login, getInvlitdCode,
 * WeChat login, queryUserInfo, easyLogin and version update.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.LoginEntity;
import com.hr.laonianshejiao.model.LoginListEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.model.VersionUpdateEntity;
import com.hr.laonianshejiao.model.WxLoginEntity;

public interface UserLoginView  extends BaseView {

    void getLoginListSuccess(LoginListEntity entity);

    void getLoginListFail(String error);

    /**
     * Both this method and easyLoginSuccess deliver a LoginEntity, so one handler can serve both
     * login paths.
     */
    void getUserLoginSuccess(LoginEntity entity);

    void getUserLoginFail(String error);

    void getInvlitdCodeSuccess(BaseEntity entity);

    void getInvlitdCodeFail(String error);

    /**
     * Receives a WxLoginEntity, a different type from the LoginEntity of the other login
     * callbacks.
     */
    void getWxLoginSuccess(WxLoginEntity entity);

    void getWxLoginFail(String error);

    void queryUserInfoSuccess(UserEntity entity);

    void queryUserInfoFail(String error);

    void easyLoginSuccess(LoginEntity entity);

    void easyLoginFail(String error);

    /**
     * Receives the VersionUpdateEntity, which is unrelated to login.
     */
    void versionUpdateSuccess(VersionUpdateEntity entity);

    void versionUpdateFail(String error);
}
