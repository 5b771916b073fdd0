/*
 * Serializable holder of two public integers, id and type.
 */
package com.hr.laonianshejiao.model;

import java.io.Serializable;

public class BackBean implements Serializable {
    public int id;
    public int type;

}
