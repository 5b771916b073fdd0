/*
 * Holds a list of DataBean2 items, each carrying details, linkId, pictureUrl and type, alongside
 * the code and message inherited from BaseEntity.
 */
package com.hr.laonianshejiao.model;

import java.io.Serializable;
import java.util.List;

public class BannerEntity extends BaseEntity {

    /**
     * Null until setData is called, because no empty list is created here.
     */
    private List<DataBean2> data;

    public List<DataBean2> getData() {
        return data;
    }

    public void setData(List<DataBean2> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable on its own, so a single item can be serialized without its
     * wrapper.
     */
    public static class DataBean2 implements Serializable {

        private String details;
        /**
         * linkId and type read 0 when never set.
         */
        private int linkId;
        private String pictureUrl;
        private int type;

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public int getLinkId() {
            return linkId;
        }

        public void setLinkId(int linkId) {
            this.linkId = linkId;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
