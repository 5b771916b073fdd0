/*
 * Wraps one DataBean of four ints: attentionNum, praiseNum, commentNum and systemNum. Nothing here
 * sums them, so any total must be computed by the caller; for example, 2, 1, 0 and 3 give 6.
 */
package com.hr.laonianshejiao.model.zhibo;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;

public class MsgWeiDuEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Each is a primitive int, so a value that was never set reads 0 and cannot be told apart
         * from a real zero.
         */
        private int attentionNum;
        private int praiseNum;
        private int commentNum;
        private int systemNum;

        public int getAttentionNum() {
            return attentionNum;
        }

        public void setAttentionNum(int attentionNum) {
            this.attentionNum = attentionNum;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getSystemNum() {
            return systemNum;
        }

        public void setSystemNum(int systemNum) {
            this.systemNum = systemNum;
        }
    }
}
