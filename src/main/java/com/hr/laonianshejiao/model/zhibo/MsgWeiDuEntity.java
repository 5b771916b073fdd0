package com.hr.laonianshejiao.model.zhibo;

import com.hr.laonianshejiao.model.BaseEntity;

public class MsgWeiDuEntity extends BaseEntity {
}
