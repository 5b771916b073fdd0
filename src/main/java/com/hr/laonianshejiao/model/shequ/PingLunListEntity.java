/*
 * Adds no fields of its own to BaseEntity. Its only content is the nested DataBean2, four Strings
 * with underscore names whose getters and setters keep those underscores.
 */
package com.hr.laonianshejiao.model.shequ;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;

public class PingLunListEntity extends BaseEntity {

    public static class DataBean2 implements Serializable {

        private String content;
        /**
         * ctime is plain text like the other three fields, with no parsing or format applied here,
         * and all four are null until set.
         */
        private String ctime;
        private String user_name;
        private String user_portrait;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_portrait() {
            return user_portrait;
        }

        public void setUser_portrait(String user_portrait) {
            this.user_portrait = user_portrait;
        }
    }
}
