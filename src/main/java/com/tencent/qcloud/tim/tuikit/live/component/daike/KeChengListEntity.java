/*
 * A server answer holding, beside the inherited code and message, a data object whose list has one
 * DataBean2 per entry. Each entry carries a course name, an int price, a cover string and three
 * int fields: curriculumId, id and isBuy. The classes only store values; they do no checks or
 * conversions.
 */
package com.tencent.qcloud.tim.tuikit.live.component.daike;

import com.tencent.qcloud.tim.tuikit.live.model.BaseEntity;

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

    public static class DataBean2 implements Serializable {

        /**
         * Null until set, as is cover.
         */
        private String courseName;
        /**
         * A whole int with no fraction; 0 both when unset and when the price is zero.
         */
        private int coursePrice;
        private String cover;
        /**
         * Kept apart from id: the two are separate numbers, and nothing here derives one from the
         * other.
         */
        private int curriculumId;
        private int id;
        /**
         * An int, not a boolean, so a reader compares it with a number; it is 0 when unset.
         */
        private int isBuy;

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

        public int getCurriculumId() {
            return curriculumId;
        }

        public void setCurriculumId(int curriculumId) {
            this.curriculumId = curriculumId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }
    }
}
