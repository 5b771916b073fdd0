/*
 * Adds one nested payload of eight integer counters to BaseEntity's fields. The outer class only
 * holds a reference to that payload. The nested DataBean owns the counters, and each counter has a
 * plain getter and setter with no checks or derived values.
 */
package com.hr.laonianshejiao.model.jiangshi;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;

public class KanBanEntity extends BaseEntity {

    /**
     * Stays null until setData is called, so callers of getData must handle null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an outer instance, and Serializable, so the counters
     * can be serialized on their own.
     */
    public static class DataBean implements Serializable {

        /**
         * Every counter is a primitive int, so an unset value reads as 0 and can't be told apart
         * from a real zero.
         */
        private int breakNum;
        private int cumulativeDays;
        private int fansNum;
        private int giftNum;
        private int liveZan;
        private int numbers;
        private int sharingNum;
        private int totalGift;

        public int getBreakNum() {
            return breakNum;
        }

        public void setBreakNum(int breakNum) {
            this.breakNum = breakNum;
        }

        public int getCumulativeDays() {
            return cumulativeDays;
        }

        public void setCumulativeDays(int cumulativeDays) {
            this.cumulativeDays = cumulativeDays;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public int getLiveZan() {
            return liveZan;
        }

        public void setLiveZan(int liveZan) {
            this.liveZan = liveZan;
        }

        public int getNumbers() {
            return numbers;
        }

        public void setNumbers(int numbers) {
            this.numbers = numbers;
        }

        public int getSharingNum() {
            return sharingNum;
        }

        public void setSharingNum(int sharingNum) {
            this.sharingNum = sharingNum;
        }

        public int getTotalGift() {
            return totalGift;
        }

        public void setTotalGift(int totalGift) {
            this.totalGift = totalGift;
        }
    }
}
