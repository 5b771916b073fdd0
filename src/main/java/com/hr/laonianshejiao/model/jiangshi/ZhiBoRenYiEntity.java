/*
 * Same shape as ShuangYuesEntity: its DataBean holds a flat list of ZhiBoKechengEntity.ZiBean,
 * which carries those items without the JieBean and DataBean2 levels above them.
 */
package com.hr.laonianshejiao.model.jiangshi;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class ZhiBoRenYiEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until setList is called.
         */
        private List<ZhiBoKechengEntity.ZiBean> list;

        public List<ZhiBoKechengEntity.ZiBean> getList() {
            return list;
        }

        public void setList(List<ZhiBoKechengEntity.ZiBean> list) {
            this.list = list;
        }
    }
}
