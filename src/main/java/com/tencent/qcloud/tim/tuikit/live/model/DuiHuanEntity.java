/*
 * Carries only the inherited code and message, with no data field of its own.
 */
package com.tencent.qcloud.tim.tuikit.live.model;

public class DuiHuanEntity extends BaseEntity {
}
