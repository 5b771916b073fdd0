/*
 * Wraps one DataBean holding a String orderNumber and an int type. Because the order number is
 * kept as a String, leading zeros or letters in it are preserved as given; type reads 0 until it
 * is set.
 */
package com.hr.laonianshejiao.model.kecheng;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;

public class XiaDanEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String orderNumber;
        private int type;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
