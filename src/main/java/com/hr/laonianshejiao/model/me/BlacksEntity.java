/*
 * Holds nested list data in three levels: the entity, then DataBean, then a list of DataBean2 user
 * rows with id, nickname and headimg. Only accessors exist. An empty list and a null list are
 * different states, since setList stores whatever it is given and getList returns it unchanged.
 */
package com.hr.laonianshejiao.model.me;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class BlacksEntity extends BaseEntity {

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
     * id is an int, so a row whose id was never set reads 0, and headimg and nickname read null.
     */
    public static class DataBean2 implements Serializable {

        private String headimg;
        private int id;
        private String nickname;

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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
