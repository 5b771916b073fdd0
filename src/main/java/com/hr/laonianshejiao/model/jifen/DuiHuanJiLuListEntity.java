/*
 * Holds nested list data in three levels: the entity, then DataBean, then a list of DataBean2
 * records. Each record ties a commodity id and name to an amount, a cover string and a status. The
 * classes only store and return values, and no field is validated. The list getter hands back the
 * same List object the setter received, so changes made through it are seen by every holder.
 */
package com.hr.laonianshejiao.model.jifen;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class DuiHuanJiLuListEntity extends BaseEntity {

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

    public static class DataBean2 implements Serializable {

        /**
         * All numeric fields are int, so a value that was never set reads as 0 and cannot be told
         * apart from a real 0. status keeps whatever integer it is given.
         */
        private int amount;
        private int commodityId;
        private String commodityName;
        private String cover;
        private int id;
        private int status;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
