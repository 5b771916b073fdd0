/*
 * Envelope for one set of statistics: data holds integer counters and two time strings, each
 * stored and returned unchanged by its accessor pair, with no conversion, validation or derived
 * values.
 */
package com.hr.laonianshejiao.model.zhibo;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;

public class TongJiEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable as a whole, since every field is a primitive or a String and nothing else needs
     * to support serialization.
     */
    public static class DataBean implements Serializable {

        /**
         * Every counter is an int, so each starts at 0 until set, and a value never set cannot be
         * told apart from a real zero.
         */
        private int numbers;//累计在线
        private int cumulativeDays;//累计订阅
        private int breakNum;//违规次数
        private int sharingNum;//累计分享
        private int timeCut;//直播时长
        private int totalGift;//累计打赏
        private int giftNum;//打赏人数
        private int fansNum;//关注人数
        /**
         * Times are kept as raw strings; no format is parsed or checked here, and each is null
         * until set.
         */
        private String startTime;//开始时间
        private String endTime;//结束时间
        /**
         * liveZan carries no note; like the other counters it is an int that starts at 0.
         */
        private int liveZan;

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

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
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

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * timeCut is returned exactly as stored; no unit conversion happens here.
         */
        public int getTimeCut() {
            return timeCut;
        }

        public void setTimeCut(int timeCut) {
            this.timeCut = timeCut;
        }

        public int getTotalGift() {
            return totalGift;
        }

        public void setTotalGift(int totalGift) {
            this.totalGift = totalGift;
        }
    }
}
