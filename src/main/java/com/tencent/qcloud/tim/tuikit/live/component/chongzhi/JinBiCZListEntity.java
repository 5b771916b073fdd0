/*
 * A server answer holding, beside the inherited code and message, a data object whose list has one
 * DataBean2 per entry, each with int flag, id, number and price. Nothing here checks or derives a
 * value; a reader walks getData().getList().
 */
package com.tencent.qcloud.tim.tuikit.live.component.chongzhi;

import com.tencent.qcloud.tim.tuikit.live.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class JinBiCZListEntity extends BaseEntity {

    /**
     * Stays null until set, so getData can return null when the answer carried no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set. A null list and an empty one are different states for a reader.
         */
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
         * Every int here is 0 until set, so a zero cannot be told apart from a missing value.
         */
        private int flag;
        private int id;
        private int number;
        private int price;

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
