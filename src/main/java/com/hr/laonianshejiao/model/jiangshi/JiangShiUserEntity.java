/*
 * Wraps one DataBean that mixes int counts with String values, beside the inherited code and
 * message; data stays null until setData is called.
 */
package com.hr.laonianshejiao.model.jiangshi;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;

public class JiangShiUserEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so it can be kept or passed on apart from the wrapper.
     */
    public static class DataBean implements Serializable {

        /**
         * cumulativeIncome, earningsToday and withdrawalAmount are Strings held exactly as set;
         * this class does no numeric parsing or formatting, so any arithmetic on them needs a
         * conversion first.
         */
        private String cumulativeIncome;
        /**
         * curriculumNum, fansNum and followNum are ints and read 0 when never set.
         */
        private int curriculumNum;
        private String earningsToday;
        private int fansNum;
        private int followNum;
        private String withdrawalAmount;

        public String getCumulativeIncome() {
            return cumulativeIncome;
        }

        public void setCumulativeIncome(String cumulativeIncome) {
            this.cumulativeIncome = cumulativeIncome;
        }

        public int getCurriculumNum() {
            return curriculumNum;
        }

        public void setCurriculumNum(int curriculumNum) {
            this.curriculumNum = curriculumNum;
        }

        public String getEarningsToday() {
            return earningsToday;
        }

        public void setEarningsToday(String earningsToday) {
            this.earningsToday = earningsToday;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public int getFollowNum() {
            return followNum;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public String getWithdrawalAmount() {
            return withdrawalAmount;
        }

        public void setWithdrawalAmount(String withdrawalAmount) {
            this.withdrawalAmount = withdrawalAmount;
        }
    }
}
