/*
 * Declares paired success and fail callbacks for the getSheng, getShi and getQu lookups and for
 * toAddAddressGuanLi. Each fail method receives only an error string.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;
import com.hr.laonianshejiao.model.AddressShengBean;
import com.hr.laonianshejiao.model.BaseEntity;

public interface DiZhiView extends  BaseView{

        /**
         * All three lookups, getSheng, getShi and getQu, deliver the same AddressShengBean type.
         */
        void getShengSuccess(AddressShengBean entity);

        void getShengFail(String error);

        void getShiSuccess(AddressShengBean entity);

        void getShiFail(String error);

        void getQuSuccess(AddressShengBean entity);

        void getQuFail(String error);

        void toAddAddressGuanLiSuccess(BaseEntity entity);

        void toAddAddressGuanLiFail(String error);

}
