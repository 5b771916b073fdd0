/*
 * Envelope whose data is a list of ZhiBoKechengEntity.JieBean items, reusing that nested type
 * instead of declaring its own.
 */
package com.hr.laonianshejiao.model.kecheng;

import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;

import java.util.List;

public class KechengInfoListJieBean extends BaseEntity {

    private List<ZhiBoKechengEntity.JieBean> data;

    public List<ZhiBoKechengEntity.JieBean> getData() {
        return data;
    }

    public void setData(List<ZhiBoKechengEntity.JieBean> data) {
        this.data = data;
    }

}
