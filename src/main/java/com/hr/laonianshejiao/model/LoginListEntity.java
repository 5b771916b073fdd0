/*
 * Nests two levels: data holds a DataBean whose list holds ListBean items that carry only an id.
 */
package com.hr.laonianshejiao.model;

import java.io.Serializable;
import java.util.List;

public class LoginListEntity extends BaseEntity {

    private DataBean data;

    /**
     * Reaching an id takes getData().getList(), and either step can return null when never set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so it is referenced as
     * LoginListEntity.ListBean.
     */
    public static class ListBean implements Serializable {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
