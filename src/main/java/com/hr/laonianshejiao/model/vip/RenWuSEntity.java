/*
 * Here data is the list itself, with no DataBean wrapper. Each DataBean2 row has id, taskName, img
 * and the ints condition, frequency, integral and isComplete. Accessors store and return fields
 * unchanged.
 */
package com.hr.laonianshejiao.model.vip;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class RenWuSEntity extends BaseEntity {

    private List<DataBean2> data;

    public List<DataBean2> getData() {
        return data;
    }

    public void setData(List<DataBean2> data) {
        this.data = data;
    }

    public static class DataBean2 implements Serializable {

        /**
         * condition and frequency are separate ints. Nothing here compares them or caps one by the
         * other, so any relation between them must be worked out by callers.
         */
        private int condition;
        private int frequency;
        private int id;
        private String img;
        /**
         * integral is an int with no range check.
         */
        private int integral;
        /**
         * isComplete is an int rather than a boolean. It reads 0 when unset and is not derived
         * from condition or frequency.
         */
        private int isComplete;
        private String taskName;

        public int getCondition() {
            return condition;
        }

        public void setCondition(int condition) {
            this.condition = condition;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getIsComplete() {
            return isComplete;
        }

        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }
    }
}
