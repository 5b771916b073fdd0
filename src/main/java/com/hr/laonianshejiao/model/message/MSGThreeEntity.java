/*
 * Holds nested list data in three levels: the entity, then DataBean, then a list of DataBean2
 * rows. Each row pairs a user's display fields, headimg and nickname, with content, a createTime,
 * an attention value and two int ids. The classes only store and return values. getList returns
 * the stored List itself, so changes to it are shared by every holder.
 */
package com.hr.laonianshejiao.model.message;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class MSGThreeEntity extends BaseEntity {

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

        private int attention;
        private String content;
        /**
         * createTime is a String, so ordering rows by time depends on its text format; nothing
         * here parses it.
         */
        private String createTime;
        private String headimg;
        private String nickname;
        /**
         * replyUserId and releaseId are separate ints that both read 0 when unset, so a 0 cannot
         * be told apart from an id that was never set.
         */
        private int replyUserId;
        private int releaseId;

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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getReplyUserId() {
            return replyUserId;
        }

        public void setReplyUserId(int replyUserId) {
            this.replyUserId = replyUserId;
        }

        public int getReleaseId() {
            return releaseId;
        }

        public void setReleaseId(int releaseId) {
            this.releaseId = releaseId;
        }
    }
}
