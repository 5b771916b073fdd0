/*
 * Holds a DataBean whose list reuses SheQuListEntity.DataBean2 as its row type, so any field added
 * to or removed from that class changes this entity's rows too.
 */
package com.hr.laonianshejiao.model.shequ;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class SheQuList2Entity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<SheQuListEntity.DataBean2> list;

        public List<SheQuListEntity.DataBean2> getList() {
            return list;
        }

        public void setList(List<SheQuListEntity.DataBean2> list) {
            this.list = list;
        }
    }
}
