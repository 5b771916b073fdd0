/*
 * Holds two ints, type and uid, both 0 until set; it implements Serializable directly and has no
 * code or message.
 */
package com.hr.laonianshejiao.model;

import java.io.Serializable;

public class WorkSignBean implements Serializable {

    private int type;
    private int uid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
