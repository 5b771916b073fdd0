/*
 * Serializable carrier of a type, an id and a text, with public fields and no accessors.
 */
package com.hr.laonianshejiao.model.shequ;

import java.io.Serializable;

public class DongTaiEvent implements Serializable {
    public int type;
    public int id;
    public String msg;
}
