/*
 * Nests a list two levels deep: data is a DataBean whose list holds DataBean2 entries of headimg,
 * moneys and nickname. Each level is null when never set, so getData().getList() needs a check at
 * both steps.
 */
package com.hr.laonianshejiao.model.jiangshi;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class DaShangsEntity extends BaseEntity {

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
     * Declared as a sibling of DataBean, not inside it, so other code names it
     * DaShangsEntity.DataBean2.
     */
    public static class DataBean2 implements Serializable {

        private String headimg;
        /**
         * moneys is an int, so it holds whole numbers only and reads 0 when unset.
         */
        private int moneys;
        private String nickname;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public int getMoneys() {
            return moneys;
        }

        public void setMoneys(int moneys) {
            this.moneys = moneys;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
