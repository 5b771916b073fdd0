/*
 * Here data is the list itself of DataBean2 rows. Each row has id, levelName, icon, colour, type,
 * the ints allScore and empiricalIntegralMax, and its own nested list of TeQuanBean items, each
 * made of a name and a url String. Reading a TeQuanBean therefore goes through data, then a row,
 * then that row's getList.
 */
package com.hr.laonianshejiao.model.vip;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class VipCardsEntity extends BaseEntity {

    private List<DataBean2> data;

    public List<DataBean2> getData() {
        return data;
    }

    public void setData(List<DataBean2> data) {
        this.data = data;
    }

    public static class DataBean2 implements Serializable {

        /**
         * allScore and empiricalIntegralMax are independent ints, and nothing here checks that one
         * stays within the other.
         */
        private int allScore;
        /**
         * colour is kept as a String with no format check, so whatever text was set is returned.
         */
        private String colour;
        private int empiricalIntegralMax;
        private String icon;
        private int id;
        private String levelName;
        /**
         * Null until setList is called. getList returns that same list, so edits made through it
         * change this row.
         */
        private List<TeQuanBean> list;
        private int type;

        public int getAllScore() {
            return allScore;
        }

        public void setAllScore(int allScore) {
            this.allScore = allScore;
        }

        public String getColour() {
            return colour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        public int getEmpiricalIntegralMax() {
            return empiricalIntegralMax;
        }

        public void setEmpiricalIntegralMax(int empiricalIntegralMax) {
            this.empiricalIntegralMax = empiricalIntegralMax;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public List<TeQuanBean> getList() {
            return list;
        }

        public void setList(List<TeQuanBean> list) {
            this.list = list;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class TeQuanBean implements Serializable {

        private String name;
        /**
         * url is a plain String that is neither checked nor parsed here.
         */
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
