/*
 * Extends BaseEntity with one String data field, which reads null until setData is called.
 */
package com.hr.laonianshejiao.model;

public class ZhiFuEntity extends BaseEntity {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
