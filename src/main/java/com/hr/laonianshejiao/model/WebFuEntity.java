/*
 * Holds a list of DataBean title/value string pairs beside the inherited code and message.
 */
package com.hr.laonianshejiao.model;

import java.io.Serializable;
import java.util.List;

public class WebFuEntity extends BaseEntity {

    /**
     * Null until setData is called, and getData returns this same list reference, so a caller's
     * changes show up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
