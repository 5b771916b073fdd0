/*
 * Subclass of BaseEntity that adds no fields or behaviour of its own.
 */
package com.hr.laonianshejiao.model;

public class UpdateUserEntity extends BaseEntity {
}
