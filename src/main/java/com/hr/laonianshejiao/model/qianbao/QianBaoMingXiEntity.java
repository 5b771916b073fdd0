/*
 * Holds a three-level shape: the outer entity carries a DataBean, whose list holds DataBean2 rows
 * of createTime, incomeQuota and type. Every member is a plain field with a getter and setter that
 * applies no checks and makes no copies.
 */
package com.hr.laonianshejiao.model.qianbao;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class QianBaoMingXiEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until setList is called, so callers reading getList must handle null as well as an
         * empty list.
         */
        private List<DataBean2> list;

        public List<DataBean2> getList() {
            return list;
        }

        public void setList(List<DataBean2> list) {
            this.list = list;
        }
    }

    public static class DataBean2 implements Serializable {

        private String createTime;
        /**
         * Kept as a String, unlike the int type field, so any numeric use needs the caller to
         * parse it first.
         */
        private String incomeQuota;
        private int type;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIncomeQuota() {
            return incomeQuota;
        }

        public void setIncomeQuota(String incomeQuota) {
            this.incomeQuota = incomeQuota;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
