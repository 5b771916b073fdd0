/*
 * Unlike most entities in this package, data here is a List of DataBean directly, with no wrapper
 * object in between, so callers iterate getData() itself. Each DataBean has two String fields,
 * fileUrl and url, and three int fields, isAdvert, timeOut and type. All of these are stored
 * without checks.
 */
package com.hr.laonianshejiao.model.me;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class GuanGaoEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String fileUrl;
        private int isAdvert;
        /**
         * timeOut is a bare int with no unit or range check; the class stores zero or negative
         * values exactly as given.
         */
        private int timeOut;
        private int type;
        private String url;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public int getIsAdvert() {
            return isAdvert;
        }

        public void setIsAdvert(int isAdvert) {
            this.isAdvert = isAdvert;
        }

        public int getTimeOut() {
            return timeOut;
        }

        public void setTimeOut(int timeOut) {
            this.timeOut = timeOut;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
