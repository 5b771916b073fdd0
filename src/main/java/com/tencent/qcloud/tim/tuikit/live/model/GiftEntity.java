/*
 * Adds nothing to BaseEntity; an answer is read through its code and message alone.
 */
package com.tencent.qcloud.tim.tuikit.live.model;

public class GiftEntity extends BaseEntity {
}
