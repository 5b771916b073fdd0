/*
 * A server answer about one room: data holds a content string, popularity, a like count (liveZan)
 * and an online number. The audience fragment's getZhiBoInfo reads liveZan and popularity to
 * redraw its counters.
 */
package com.tencent.qcloud.tim.tuikit.live.model;

import java.io.Serializable;

public class ZhiBoRoomInfoBean extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String content;
        /**
         * Only content has a setter. The three counts have getters only, so outside this class
         * they are filled only by field reflection, as Gson does, and otherwise stay 0.
         */
        private long popularity;
        /**
         * A long, like the fragment's likeCount, so that count takes it without narrowing.
         */
        private long liveZan;
        private int onlineNum;

        public long getPopularity() {
            return popularity;
        }

        public long getLiveZan() {
            return liveZan;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
