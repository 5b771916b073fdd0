package com.tencent.qcloud.tim.tuikit.live.model;

/**
 * The answer to saving a live channel: data is the channel's id.
 */
public class ManagerAddBean extends BaseEntity {

    /**
     * Stays 0 when the answer holds no id.
     */
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
