/*
 * Declares only a nested DataBean2 type with an int flag, an int id and a String name; the outer
 * entity adds no field of its own. Code that works with these records creates or holds DataBean2
 * objects directly, referring to the type as JubaoTypeEntity.DataBean2.
 */
package com.hr.laonianshejiao.model.jubao;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;

public class JubaoTypeEntity extends BaseEntity {

    public static class DataBean2 implements Serializable {

        private int flag;
        private int id;
        private String name;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
