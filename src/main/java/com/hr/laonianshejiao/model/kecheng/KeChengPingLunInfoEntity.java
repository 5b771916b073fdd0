/*
 * Envelope for one course comment; its payload reuses the comment list's element type, so a detail
 * reply and list rows share one shape.
 */
package com.hr.laonianshejiao.model.kecheng;

import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.shequ.KeChengPingLunListEntity;

public class KeChengPingLunInfoEntity extends BaseEntity {

    private KeChengPingLunListEntity.DataBean2 data;

    public KeChengPingLunListEntity.DataBean2 getData() {
        return data;
    }

    public void setData(KeChengPingLunListEntity.DataBean2 data) {
        this.data = data;
    }

}
