/*
 * A server answer whose data is one string, beside the inherited code and message.
 */
package com.tencent.qcloud.tim.tuikit.live.component.chongzhi;

import com.tencent.qcloud.tim.tuikit.live.model.BaseEntity;

public class JinBiChongZhiEntity extends BaseEntity {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
