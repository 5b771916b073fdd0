package com.hr.laonianshejiao.model.jifen;

import com.hr.laonianshejiao.model.BaseEntity;

public class JiFenGoosInfo extends BaseEntity {
}
