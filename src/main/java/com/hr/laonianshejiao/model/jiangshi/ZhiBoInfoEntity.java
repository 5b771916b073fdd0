/*
 * Wraps one DataBean of nine fields beside the inherited code and message. Eight of those fields
 * also appear, with the same names and types, in ZhiBoKechengEntity.ZiBean. The two classes are
 * still separate types, so moving a value between them means copying it field by field.
 */
package com.hr.laonianshejiao.model.jiangshi;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;

public class ZhiBoInfoEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, independent of the wrapper.
     */
    public static class DataBean implements Serializable {

        /**
         * cover and headimg are Strings stored as set.
         */
        private String cover;
        private int curriculumId;
        private String headimg;
        /**
         * isBuy, screenStatus and showStatus are ints with no range check, and they read 0 when
         * never set.
         */
        private int isBuy;
        private String nickname;
        private int screenStatus;
        private int showStatus;
        private int userId;
        /**
         * videoUrl is kept as the String given, and no URL parsing happens here.
         */
        private String videoUrl;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getCurriculumId() {
            return curriculumId;
        }

        public void setCurriculumId(int curriculumId) {
            this.curriculumId = curriculumId;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getScreenStatus() {
            return screenStatus;
        }

        public void setScreenStatus(int screenStatus) {
            this.screenStatus = screenStatus;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public void setShowStatus(int showStatus) {
            this.showStatus = showStatus;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
