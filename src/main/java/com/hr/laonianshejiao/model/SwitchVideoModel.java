/*
 * Declares no fields and only marks its instances as Serializable.
 */
package com.hr.laonianshejiao.model;

import java.io.Serializable;

public class SwitchVideoModel implements Serializable {
}
