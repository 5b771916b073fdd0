/*
 * Wraps a single DataBean of eighteen fields beside the inherited code and message. Unlike the
 * list-based wrappers here, data is one object. It stays null until setData runs, so every read
 * through getData needs a null check first.
 */
package com.hr.laonianshejiao.model;

import java.io.Serializable;

public class UserEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable by itself, so it can be stored or passed on without the
     * enclosing UserEntity.
     */
    public static class DataBean implements Serializable {

        /**
         * addrId, cityId and provinceId are Strings while id is an int, so comparing any of them
         * with an int needs an explicit conversion.
         */
        private String addrId;
        private String address;
        private String cityId;
        private String content;
        /**
         * fansCount, followCount, releaseNum and zanCount read 0 when never set, which cannot be
         * told apart from a real zero.
         */
        private int fansCount;
        private int followCount;
        private String headimg;
        private int id;
        /**
         * isHobby and isTeacher are plain ints, not booleans, and this class gives their values no
         * meaning.
         */
        private int isHobby;
        private int isTeacher;
        /**
         * The underscore carries into the accessor names getMy_invitation_code and
         * setMy_invitation_code, unlike the camel-case names of the other fields.
         */
        private String my_invitation_code;
        private String nickname;
        private String provinceId;
        private int releaseNum;
        /**
         * sex and sort are ints with no range check, so any value that is set is kept.
         */
        private int sex;
        private int sort;
        /**
         * userMobile is held as a String, so leading zeros or a plus sign survive unchanged.
         */
        private String userMobile;
        private int zanCount;

        public String getAddrId() {
            return addrId;
        }

        public void setAddrId(String addrId) {
            this.addrId = addrId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getFollowCount() {
            return followCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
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

        public int getIsHobby() {
            return isHobby;
        }

        public void setIsHobby(int isHobby) {
            this.isHobby = isHobby;
        }

        public int getIsTeacher() {
            return isTeacher;
        }

        public void setIsTeacher(int isTeacher) {
            this.isTeacher = isTeacher;
        }

        public String getMy_invitation_code() {
            return my_invitation_code;
        }

        public void setMy_invitation_code(String my_invitation_code) {
            this.my_invitation_code = my_invitation_code;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public int getReleaseNum() {
            return releaseNum;
        }

        public void setReleaseNum(int releaseNum) {
            this.releaseNum = releaseNum;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public int getZanCount() {
            return zanCount;
        }

        public void setZanCount(int zanCount) {
            this.zanCount = zanCount;
        }
    }
}
