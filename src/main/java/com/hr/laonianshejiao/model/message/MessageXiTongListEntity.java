/*
 * Holds nested list data in three levels: the entity, then DataBean, then a list of DataBean2 rows
 * with an int id, a title, a cover and a createTime. Only accessors exist; nothing sorts, filters
 * or validates the rows.
 */
package com.hr.laonianshejiao.model.message;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class MessageXiTongListEntity extends BaseEntity {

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
     * Its int id is the only numeric field. It has no details field, unlike
     * MessageXiTongInfoEntity.DataBean, which holds details and no id.
     */
    public static class DataBean2 implements Serializable {

        private String cover;
        /**
         * createTime stays a String, so any date parsing or comparison has to happen outside this
         * class.
         */
        private String createTime;
        private int id;
        private String title;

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
