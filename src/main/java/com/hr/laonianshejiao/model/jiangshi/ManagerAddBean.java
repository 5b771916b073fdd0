/*
 * Its data is a bare int rather than an object or a list, so an unset value reads as 0.
 */
package com.hr.laonianshejiao.model.jiangshi;

import com.hr.laonianshejiao.model.BaseEntity;

public class ManagerAddBean extends BaseEntity {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
