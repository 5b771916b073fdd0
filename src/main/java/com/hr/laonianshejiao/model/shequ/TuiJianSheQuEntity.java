/*
 * Here data is the list itself, with no DataBean wrapper, and each DataBean2 row holds
 * communityId, flag and groupName.
 */
package com.hr.laonianshejiao.model.shequ;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class TuiJianSheQuEntity extends BaseEntity {

    private List<DataBean2> data;

    public List<DataBean2> getData() {
        return data;
    }

    public void setData(List<DataBean2> data) {
        this.data = data;
    }

    public static class DataBean2 implements Serializable {

        /**
         * communityId is an int, so 0 also stands for a value that was never set.
         */
        private int communityId;
        /**
         * flag is an int whose values the shown code does not define. It reads 0 when never set.
         */
        private int flag;
        private String groupName;

        public int getCommunityId() {
            return communityId;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
