/*
 * Declares the callbacks a user-profile screen implements: updating the user, querying user info,
 * the getSheng, getShi and getQu lookups, and uploads. Each operation has a success method with
 * its entity and a fail method with an error string.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.AddressShengBean;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.UploadEntity;
import com.hr.laonianshejiao.model.UserEntity;

public interface UserView  extends BaseView {
    void updateUserSuccess(BaseEntity entity);

    void updateUserFail(String error);

    void queryUserInfoSuccess(UserEntity entity);

    void queryUserInfoFail(String error);

    /**
     * These three lookups all deliver AddressShengBean, the same type DiZhiView uses for its
     * matching callbacks.
     */
    void getShengSuccess(AddressShengBean entity);

    void getShengFail(String error);

    void getShiSuccess(AddressShengBean entity);

    void getShiFail(String error);

    void getQuSuccess(AddressShengBean entity);

    void getQuFail(String error);

    /**
     * Delivers UploadEntity, the same type as the upload callbacks in FabuView and RenZhengView.
     */
    void uploadSuccess(UploadEntity entity);

    void uploadFail(String error);

}
