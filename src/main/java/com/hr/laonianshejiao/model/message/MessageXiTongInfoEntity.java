/*
 * Wraps one DataBean holding a single String, details, reached through getData().getDetails().
 * Both the DataBean and details stay null until their setters run, and details is stored without
 * any processing.
 */
package com.hr.laonianshejiao.model.message;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;

public class MessageXiTongInfoEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String details;

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }
    }
}
