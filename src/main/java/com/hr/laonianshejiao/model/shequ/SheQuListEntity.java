/*
 * The outer entity holds a DataBean whose list holds DataBean2 rows of areaId, groupName,
 * headPortrait, id, isJoin, number and region. SheQuList2Entity reuses this DataBean2 for its own
 * list, so edits to these fields reach both entities.
 */
package com.hr.laonianshejiao.model.shequ;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class SheQuListEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<DataBean2> list;

        public List<DataBean2> getList() {
            return list;
        }

        public void setList(List<DataBean2> list) {
            this.list = list;
        }
    }

    public static class DataBean2 implements Serializable {

        /**
         * areaId is a String while id is an int, so the two are not interchangeable and areaId can
         * hold non-numeric text.
         */
        private String areaId;
        private String groupName;
        private String headPortrait;
        private int id;
        /**
         * isJoin is an int that reads 0 when never set; the shown code gives its values no
         * meaning.
         */
        private int isJoin;
        private int number;
        /**
         * region is stored as given, with no check against areaId, so the two can disagree.
         */
        private String region;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(int isJoin) {
            this.isJoin = isJoin;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }
}
