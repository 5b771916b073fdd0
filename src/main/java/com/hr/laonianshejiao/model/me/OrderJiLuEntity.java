/*
 * Holds nested list data in three levels: the entity, then DataBean, then a list of DataBean2
 * order rows. Each row has an int id, a String orderNumber, an orderName, a cover, an int
 * productPrice and an int status. Getters return the stored values and the stored List directly,
 * with no copying and no checks.
 */
package com.hr.laonianshejiao.model.me;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class OrderJiLuEntity extends BaseEntity {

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

        private String cover;
        /**
         * Each row carries two identifiers of different types: the int id and the String
         * orderNumber. orderNumber has the same String type that XiaDanEntity.DataBean uses for
         * its own orderNumber.
         */
        private int id;
        private String orderName;
        private String orderNumber;
        /**
         * productPrice is an int, so only whole numbers are held and it reads 0 when never set.
         */
        private int productPrice;
        private int status;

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

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(int productPrice) {
            this.productPrice = productPrice;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
