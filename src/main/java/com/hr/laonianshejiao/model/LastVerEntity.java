/*
 * Adds nothing to BaseEntity, so instances carry only code and message.
 */
package com.hr.laonianshejiao.model;

public class LastVerEntity extends BaseEntity {
}
