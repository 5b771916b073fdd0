/*
 * Declares paired callbacks for the banner list and user info results. Each success method
 * receives its entity, and each fail method receives an error string.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.BannerEntity;
import com.hr.laonianshejiao.model.UserEntity;

public interface HomeView extends BaseView {
    void getBannerListSuccess(BannerEntity entity);

    void getBannerListFail(String error);

    void queryUserInfoSuccess(UserEntity entity);

    void queryUserInfoFail(String error);

}
