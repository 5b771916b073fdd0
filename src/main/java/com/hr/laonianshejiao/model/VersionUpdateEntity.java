/*
 * Keeps its payload in response_data instead of the data field that the sibling wrappers use, so
 * callers read it through getResponse_data.
 */
package com.hr.laonianshejiao.model;

import java.io.Serializable;

public class VersionUpdateEntity extends BaseEntity {

    private Response_dataBean response_data;

    public Response_dataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(Response_dataBean response_data) {
        this.response_data = response_data;
    }

    /**
     * Holds content, edition, edition_code and url, and nothing here checks or compares them.
     */
    public static class Response_dataBean implements Serializable {

        private String content;
        /**
         * edition is kept as text and edition_code as an int, and since nothing parses one into
         * the other, the two can disagree.
         */
        private String edition;
        private int edition_code;
        /**
         * url is stored as given, with no validation.
         */
        private String url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getEdition() {
            return edition;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }

        public int getEdition_code() {
            return edition_code;
        }

        public void setEdition_code(int edition_code) {
            this.edition_code = edition_code;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
