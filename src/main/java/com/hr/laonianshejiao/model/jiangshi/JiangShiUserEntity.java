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

    public static class DataBean implements Serializable {

        private int cumulativeIncome;
        private int curriculumNum;
        private int earningsToday;
        private int fansNum;
        private int followNum;
        private int withdrawalAmount;

        public int getCumulativeIncome() {
            return cumulativeIncome;
        }

        public void setCumulativeIncome(int cumulativeIncome) {
            this.cumulativeIncome = cumulativeIncome;
        }

        public int getCurriculumNum() {
            return curriculumNum;
        }

        public void setCurriculumNum(int curriculumNum) {
            this.curriculumNum = curriculumNum;
        }

        public int getEarningsToday() {
            return earningsToday;
        }

        public void setEarningsToday(int earningsToday) {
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

        public int getWithdrawalAmount() {
            return withdrawalAmount;
        }

        public void setWithdrawalAmount(int withdrawalAmount) {
            this.withdrawalAmount = withdrawalAmount;
        }
    }
}
