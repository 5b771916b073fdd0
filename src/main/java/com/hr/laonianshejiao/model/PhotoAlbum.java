/*
 * Holds a photoUrl and an int type that reads 0 until set, and implements Serializable directly,
 * without BaseEntity.
 */
package com.hr.laonianshejiao.model;

import java.io.Serializable;

public class PhotoAlbum implements Serializable {

    private String photoUrl;
    private int type;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
