/*
 * The outer entity holds a DataBean whose list holds DataBean2 rows, the widest row type among
 * these entities with twenty-two fields. Each row mixes int fields (ids, counters, and attention,
 * sort, status and type) with Strings and a String array url. Every member is a plain field whose
 * getter and setter store and return values unchanged, so no field is derived from another.
 */
package com.hr.laonianshejiao.model.shequ;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class SheQuDongTaiListEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until setList is called. getList returns that same list, so adding or removing rows
         * through it changes this bean.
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

        private int attention;
        private int commentCount;
        private int communityId;
        /**
         * content, courseName, cover and createTime are free text. None is parsed or checked, and
         * each is null until set.
         */
        private String content;
        private String courseName;
        private String cover;
        private String createTime;
        /**
         * curriculumId and communityId are separate ints that both read 0 when never set, so 0
         * cannot be told apart from an absent id.
         */
        private int curriculumId;
        private String groupName;
        /**
         * headPortrait and headimg are two distinct String fields with separate getters, so
         * setting one leaves the other untouched.
         */
        private String headPortrait;
        private String headimg;
        private int id;
        /**
         * likes and zanCount are kept as two separate ints. Nothing here keeps them equal, so a
         * caller must read the one it means.
         */
        private int likes;
        private String nickname;
        private int number;
        /**
         * shareCount and commentCount are independent ints, and no method here updates them
         * together.
         */
        private int shareCount;
        private int sort;
        /**
         * status and type are bare int codes. The shown code defines no values for them, and both
         * default to 0.
         */
        private int status;
        private int type;
        /**
         * Stored as the caller's array without copying, so later writes into it show through
         * getUrl; it is null when unset.
         */
        private String[] url;
        private int userId;
        private int zanCount;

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

        public int getCommunityId() {
            return communityId;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCurriculumId() {
            return curriculumId;
        }

        public void setCurriculumId(int curriculumId) {
            this.curriculumId = curriculumId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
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

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String[] getUrl() {
            return url;
        }

        public void setUrl(String[] url) {
            this.url = url;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getZanCount() {
            return zanCount;
        }

        public void setZanCount(int zanCount) {
            this.zanCount = zanCount;
        }
    }
}
