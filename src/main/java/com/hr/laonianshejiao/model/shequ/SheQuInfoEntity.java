/*
 * Wraps a single DataBean rather than a list, describing one entry by id, groupName, headPortrait,
 * content, region, number and isJoin. Fields are set and read through plain accessors.
 */
package com.hr.laonianshejiao.model.shequ;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;

public class SheQuInfoEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String groupName;
        private String headPortrait;
        private String content;
        /**
         * region is plain text, and no lookup or check is applied to it.
         */
        private String region;
        /**
         * number is an int with no bounds check, so a negative value would be stored as is.
         */
        private int number;
        /**
         * isJoin is an int rather than a boolean, so callers compare it against whatever values
         * were set. When unset it reads 0.
         */
        private int isJoin;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(int isJoin) {
            this.isJoin = isJoin;
        }
    }
}
