package com.hr.laonianshejiao.model.jiangshi;

import com.hr.laonianshejiao.model.BaseEntity;

public class ZhiBoRenYiEntity extends BaseEntity {
}
