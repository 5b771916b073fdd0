/*
 * Envelope holding one item of the same DataBean2 type that SheQuDongTaiListEntity uses for its
 * rows.
 */
package com.hr.laonianshejiao.model.shequ;

import com.hr.laonianshejiao.model.BaseEntity;

public class DongTaiInfoEntity extends BaseEntity {

    private SheQuDongTaiListEntity.DataBean2 data;

    public SheQuDongTaiListEntity.DataBean2 getData() {
        return data;
    }

    public void setData(SheQuDongTaiListEntity.DataBean2 data) {
        this.data = data;
    }

}
