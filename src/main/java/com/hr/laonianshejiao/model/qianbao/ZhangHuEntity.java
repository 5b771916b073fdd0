/*
 * Wraps a single DataBean rather than a list, holding balance as an int and cumulativeRevenue as a
 * String.
 */
package com.hr.laonianshejiao.model.qianbao;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;

public class ZhangHuEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int balance;
        /**
         * Stored as text while balance is an int, so comparing or adding the two needs the caller
         * to parse this one first.
         */
        private String cumulativeRevenue;

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public String getCumulativeRevenue() {
            return cumulativeRevenue;
        }

        public void setCumulativeRevenue(String cumulativeRevenue) {
            this.cumulativeRevenue = cumulativeRevenue;
        }
    }
}
