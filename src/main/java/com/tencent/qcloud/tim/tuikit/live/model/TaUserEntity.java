/*
 * Has no fields of its own; only the inherited code and message are read from it.
 */
package com.tencent.qcloud.tim.tuikit.live.model;

public class TaUserEntity extends BaseEntity {
}
