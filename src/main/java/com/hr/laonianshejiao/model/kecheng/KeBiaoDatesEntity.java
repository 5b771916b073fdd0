/*
 * Holds nested data whose DataBean carries weekList rather than list. It is a list of DataBean2
 * entries, each with String day and week and an int flag. Each class only stores values. The
 * entries keep whatever order the list was built in, since nothing here sorts them.
 */
package com.hr.laonianshejiao.model.kecheng;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class KeBiaoDatesEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<DataBean2> weekList;

        public List<DataBean2> getWeekList() {
            return weekList;
        }

        public void setWeekList(List<DataBean2> weekList) {
            this.weekList = weekList;
        }
    }

    /**
     * day and week are kept as free Strings with no parsing, so any text format passes through
     * unchanged.
     */
    public static class DataBean2 implements Serializable {

        private String day;
        private int flag;
        private String week;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
