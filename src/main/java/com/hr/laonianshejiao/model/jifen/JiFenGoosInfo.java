/*
 * Holds a single item: the entity wraps one DataBean, not a list, with an int id and integral and
 * String commodityName, cover and details. Values are only stored and returned, with no checks on
 * any of them.
 */
package com.hr.laonianshejiao.model.jifen;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;

public class JiFenGoosInfo extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static and Serializable, so it can be serialized on its own. A fresh instance has id and
     * integral at 0 and every String null.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String commodityName;
        private String cover;
        private int integral;
        private String details;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }
    }
}
