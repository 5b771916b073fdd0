/*
 * Holds a single detail record: the entity wraps one DataBean, not a list, with twelve fields
 * mixing text, image strings and int values. There is no logic beyond the accessors, so callers
 * read fields one by one after checking getData() for null. Every String defaults to null and
 * every int to 0 until a setter runs.
 */
package com.hr.laonianshejiao.model.kecheng;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;

public class KeChengInfoEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * content and the other String fields are stored exactly as set; no trimming, escaping or
         * length limit is applied.
         */
        private String content;
        private String courseName;
        /**
         * coursePrice and integral are both int and sit side by side with no rule linking them.
         * The class neither computes one from the other nor checks them against each other, and an
         * int field holds whole numbers only.
         */
        private int coursePrice;
        private String cover;
        /**
         * coverType is an int kept next to the cover and detailsCover strings. The class stores
         * whatever value is set and does not tie it to the content of either string.
         */
        private int coverType;
        private String detailsCover;
        private int fictitiousNumberViews;
        private String headimg;
        private int integral;
        /**
         * isBuy is an int rather than a boolean, so any integer is accepted and stored, not just
         * two states.
         */
        private int isBuy;
        private String name;
        private String nickname;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(int coursePrice) {
            this.coursePrice = coursePrice;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getCoverType() {
            return coverType;
        }

        public void setCoverType(int coverType) {
            this.coverType = coverType;
        }

        public String getDetailsCover() {
            return detailsCover;
        }

        public void setDetailsCover(String detailsCover) {
            this.detailsCover = detailsCover;
        }

        public int getFictitiousNumberViews() {
            return fictitiousNumberViews;
        }

        public void setFictitiousNumberViews(int fictitiousNumberViews) {
            this.fictitiousNumberViews = fictitiousNumberViews;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
