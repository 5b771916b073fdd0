/*
 * Carries a list of DataBean2 entries, each a flag, id and name, beside the inherited code and
 * message.
 */
package com.hr.laonianshejiao.model;

import java.io.Serializable;
import java.util.List;

public class HomeFenLeisEntity extends BaseEntity {

    /**
     * Null until setData is called, so callers must check it before iterating.
     */
    private List<DataBean2> data;

    public List<DataBean2> getData() {
        return data;
    }

    public void setData(List<DataBean2> data) {
        this.data = data;
    }

    public static class DataBean2 implements Serializable {

        /**
         * flag and id default to 0 and name to null for any field that is never set.
         */
        private int flag;
        private int id;
        private String name;

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
