/*
 * Holds flag, id, name and type, and implements Serializable directly, so unlike the classes
 * extending BaseEntity it has no code or message.
 */
package com.hr.laonianshejiao.model;

import java.io.Serializable;

public class SelectTagEntity implements Serializable {

    /**
     * The int fields read 0 until they are set.
     */
    private int flag;
    private int id;
    private String name;
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
