/*
 * Holds one user profile: the entity wraps a single DataBean whose scalar fields sit beside a
 * nested list of InterestDtoListBean items, each carrying just a name. Reading the interests takes
 * getData().getInterestDtoList(). Either step can return null when nothing was set, so both need a
 * check before iterating.
 */
package com.hr.laonianshejiao.model.me;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class TaUserEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * attention, isBlock and isTeacher are ints rather than booleans, so the class stores any
         * integer given and leaves their meaning to the caller.
         */
        private int attention;
        private String content;
        /**
         * fansCount, followCount and zanCount are plain stored numbers. Nothing here increments
         * them or keeps them consistent with any list, and as ints they cannot exceed
         * Integer.MAX_VALUE.
         */
        private int fansCount;
        private int followCount;
        private String headimg;
        private List<InterestDtoListBean> interestDtoList;
        private int isBlock;
        private int isTeacher;
        private String nickname;
        private int zanCount;

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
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

        public List<InterestDtoListBean> getInterestDtoList() {
            return interestDtoList;
        }

        public void setInterestDtoList(List<InterestDtoListBean> interestDtoList) {
            this.interestDtoList = interestDtoList;
        }

        public int getIsBlock() {
            return isBlock;
        }

        public void setIsBlock(int isBlock) {
            this.isBlock = isBlock;
        }

        public int getIsTeacher() {
            return isTeacher;
        }

        public void setIsTeacher(int isTeacher) {
            this.isTeacher = isTeacher;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getZanCount() {
            return zanCount;
        }

        public void setZanCount(int zanCount) {
            this.zanCount = zanCount;
        }
    }

    /**
     * Declared directly inside TaUserEntity rather than inside DataBean, so other code refers to
     * it as TaUserEntity.InterestDtoListBean. Its single name field stays null until it is set.
     */
    public static class InterestDtoListBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
