/*
 * An empty subclass, so its answer exposes just the code and message.
 */
package com.tencent.qcloud.tim.tuikit.live.model;

public class TextCheckEntity extends BaseEntity {
}
