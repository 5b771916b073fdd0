/*
 * Holds nested list data in three levels: the entity, then DataBean, then a list of DataBean2
 * rows, each a compact commodity summary with name, cover, id and integral. Getters and setters
 * pass references straight through, so the list a caller reads is the same object that was set,
 * not a copy.
 */
package com.hr.laonianshejiao.model.jifen;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class JiFenMallListEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<DataBean2> list;

        public List<DataBean2> getList() {
            return list;
        }

        public void setList(List<DataBean2> list) {
            this.list = list;
        }
    }

    /**
     * Has the same fields as JiFenGoosInfo.DataBean except details. It is a separate class,
     * though, so an object of one cannot be assigned to a variable of the other; values must be
     * copied field by field.
     */
    public static class DataBean2 implements Serializable {

        private String commodityName;
        private String cover;
        private int id;
        private int integral;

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }
    }
}
