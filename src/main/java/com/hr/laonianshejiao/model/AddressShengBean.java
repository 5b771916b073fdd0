/*
 * Wraps a list of DataBean2 entries, each an areaName with an int id, beside the code and message
 * inherited from BaseEntity.
 */
package com.hr.laonianshejiao.model;

import java.io.Serializable;
import java.util.List;

public class AddressShengBean extends BaseEntity {

    /**
     * Null until setData runs, and getData returns this same list, so callers must null-check it
     * and any edits they make change it here.
     */
    private List<DataBean2> data;

    public List<DataBean2> getData() {
        return data;
    }

    public void setData(List<DataBean2> data) {
        this.data = data;
    }

    public static class DataBean2 implements Serializable {

        private String areaName;
        private int id;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
