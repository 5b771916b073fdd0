package com.hr.laonianshejiao.model.shequ;

import com.hr.laonianshejiao.model.BaseEntity;

public class SheQuInfoEntity extends BaseEntity {
}
