/*
 * Holds nested list data in three levels: the entity, then DataBean, then a list of DataBean2
 * rows, each with courseName, price, integral, cover, two time strings and name, nickname and
 * headimg strings. The classes add no behavior. The list getter returns the stored List itself, so
 * a caller that adds or removes rows changes what every later reader sees.
 */
package com.hr.laonianshejiao.model.kecheng;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class KeChengListEntity extends BaseEntity {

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

    /**
     * Shares courseName, coursePrice, cover, headimg, integral, name and nickname with
     * KeChengInfoEntity.DataBean. It adds id, createTime and forecastTime and lacks the fields
     * only the detail class has, such as content and isBuy. The detail class has no id of its own,
     * so an id must come from a row like this one.
     */
    public static class DataBean2 implements Serializable {

        private String courseName;
        private int coursePrice;
        private String cover;
        /**
         * createTime and forecastTime are plain Strings and no date parsing happens here.
         * Comparing or sorting them therefore depends on the string format the caller received.
         */
        private String createTime;
        private String forecastTime;
        private String headimg;
        private int id;
        private int integral;
        private String name;
        private String nickname;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(int coursePrice) {
            this.coursePrice = coursePrice;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getForecastTime() {
            return forecastTime;
        }

        public void setForecastTime(String forecastTime) {
            this.forecastTime = forecastTime;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
