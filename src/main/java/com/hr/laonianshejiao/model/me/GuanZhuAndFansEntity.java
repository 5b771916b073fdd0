/*
 * Holds nested list data in three levels: the entity, then DataBean, then a list of DataBean2 user
 * rows carrying followId, headimg, nickname and an is_follow value. The accessors only store and
 * return references, and the list is never copied.
 */
package com.hr.laonianshejiao.model.me;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class GuanZhuAndFansEntity extends BaseEntity {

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

        private int followId;
        private String headimg;
        /**
         * is_follow keeps its underscore in the field name and in the getIs_follow and
         * setIs_follow accessors, so any code that matches fields by accessor name must use that
         * exact spelling. Because it is an int, any integer is stored, not just two states.
         */
        private int is_follow;
        private String nickname;

        public int getFollowId() {
            return followId;
        }

        public void setFollowId(int followId) {
            this.followId = followId;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
