/*
 * Declares paired success and fail callbacks for getInvlitdCode, ZhaoHuiPass and queryUserInfo.
 * Each fail method receives only an error string.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.model.ZhuceEntity;

public interface UserZhaoHuiView extends BaseView {
    void getInvlitdCodeSuccess(BaseEntity entity);

    void getInvlitdCodeFail(String error);

    /**
     * Receives a ZhuceEntity, unlike the BaseEntity or LoginEntity results of the other callbacks.
     */
    void ZhaoHuiPassSuccess(ZhuceEntity entity);

    void ZhaoHuiPassFail(String error);

    void queryUserInfoSuccess(UserEntity entity);

    void queryUserInfoFail(String error);
}
