/*
 * Envelope whose data wraps a list of SheQuListEntity.DataBean2 rows one level down, so callers
 * read getData().getList().
 */
package com.hr.laonianshejiao.model.shequ;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class SheQusForTypeEntity extends BaseEntity {

    private DataBean2 data;

    public DataBean2 getData() {
        return data;
    }

    public void setData(DataBean2 data) {
        this.data = data;
    }

    /**
     * Serializing this wrapper also serializes the list, so its elements must be serializable too;
     * the list stays null until set.
     */
    public static class DataBean2 implements Serializable {
        private List<SheQuListEntity.DataBean2> list;

        public List<SheQuListEntity.DataBean2> getList() {
            return list;
        }

        public void setList(List<SheQuListEntity.DataBean2> list) {
            this.list = list;
        }
    }
}
