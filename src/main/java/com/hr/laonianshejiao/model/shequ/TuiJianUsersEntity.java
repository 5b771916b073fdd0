/*
 * The outer entity holds a DataBean whose list holds DataBean2 rows, each with userId, nickname,
 * headimg, userMobile and the int fields attention and isJoin. Compared with
 * SearchUserEntity.DataBean2 it adds isJoin and userMobile. The two classes are separate, so a
 * change to one does not reach the other.
 */
package com.hr.laonianshejiao.model.shequ;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class TuiJianUsersEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until setList is called.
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

        /**
         * attention and isJoin are independent ints, both 0 when unset, and no method here ties
         * one to the other.
         */
        private int attention;
        private String headimg;
        private int isJoin;
        private String nickname;
        private int userId;
        /**
         * userMobile is stored as a String, so leading zeros or a plus sign are kept as given.
         */
        private String userMobile;

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(int isJoin) {
            this.isJoin = isJoin;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }
    }
}
