/*
 * Declares paired callbacks for zhuxiao, getInvlitdCode and queryUserInfo. Each success method
 * receives its entity, and each fail method receives an error string.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.UserEntity;

public interface ZhuXiaoView extends BaseView {

    /**
     * Receives a plain BaseEntity, the same type as getInvlitdCodeSuccess.
     */
    void zhuxiaoSuccess(BaseEntity entity);

    void zhuxiaoFail(String error);

    void getInvlitdCodeSuccess(BaseEntity entity);

    void getInvlitdCodeFail(String error);

    void queryUserInfoSuccess(UserEntity entity);

    void queryUserInfoFail(String error);


}
