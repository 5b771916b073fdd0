/*
 * Wraps one DataBean of seven fields beside the inherited code and message; data is null until
 * setData runs, so reads through getData need a null check.
 */
package com.hr.laonianshejiao.model.jiangshi;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;

public class RenZhengInfoEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * backUrl and positiveUrl are plain Strings, and nothing here checks their format.
         */
        private String backUrl;
        private int id;
        /**
         * identityNo is a String, so leading zeros and any letters are kept as set.
         */
        private String identityNo;
        private String positiveUrl;
        private String realName;
        /**
         * reject is text and status is an int; this class does not link them, and each is set on
         * its own.
         */
        private String reject;
        /**
         * status reads 0 when never set.
         */
        private int status;

        public String getBackUrl() {
            return backUrl;
        }

        public void setBackUrl(String backUrl) {
            this.backUrl = backUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public String getPositiveUrl() {
            return positiveUrl;
        }

        public void setPositiveUrl(String positiveUrl) {
            this.positiveUrl = positiveUrl;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getReject() {
            return reject;
        }

        public void setReject(String reject) {
            this.reject = reject;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
