/*
 * Holds a DataBean whose list reuses ZhiBoKechengEntity.ZiBean from the jiangshi package as its
 * row type. The row fields are therefore defined there, and any change to that class reaches this
 * list too.
 */
package com.hr.laonianshejiao.model.zhibo;

import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;

import java.io.Serializable;
import java.util.List;

public class ZhiBoListEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<ZhiBoKechengEntity.ZiBean> list;

        public List<ZhiBoKechengEntity.ZiBean> getList() {
            return list;
        }

        public void setList(List<ZhiBoKechengEntity.ZiBean> list) {
            this.list = list;
        }
    }
}
