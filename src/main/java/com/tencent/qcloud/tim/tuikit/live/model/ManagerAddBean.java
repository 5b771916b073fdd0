package com.tencent.qcloud.tim.tuikit.live.model;

public class ManagerAddBean extends BaseEntity {
}
