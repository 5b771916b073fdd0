/*
 * The outer entity holds a DataBean whose list holds DataBean2 rows. Each row mixes int fields
 * (attention, commentCount, id, sort, urlType, userId) with Strings (comments, createTime,
 * headimg, nickname) and a String array url. Every member is a plain field with a getter and
 * setter.
 */
package com.hr.laonianshejiao.model.shequ;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class KeChengPingLunListEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<DataBean2> list;

        public List<DataBean2> getList() {
            return list;
        }

        public void setList(List<DataBean2> list) {
            this.list = list;
        }
    }

    public static class DataBean2 implements Serializable {

        /**
         * attention, sort and urlType are int codes that read 0 when never set; the shown code
         * attaches no meaning to any of their values.
         */
        private int attention;
        /**
         * commentCount is an int kept alongside the comments String, and nothing updates it when
         * comments changes.
         */
        private int commentCount;
        private String comments;
        private String createTime;
        private String headimg;
        /**
         * id and userId are separate ints, and nothing here links one to the other.
         */
        private int id;
        private String nickname;
        private int sort;
        /**
         * A bare array: getUrl returns the same array object that setUrl stored, so writing into
         * it changes this row. It is null until set.
         */
        private String[] url;
        private int urlType;
        private int userId;

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String[] getUrl() {
            return url;
        }

        public void setUrl(String[] url) {
            this.url = url;
        }

        public int getUrlType() {
            return urlType;
        }

        public void setUrlType(int urlType) {
            this.urlType = urlType;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
