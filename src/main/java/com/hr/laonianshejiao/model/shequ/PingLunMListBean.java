/*
 * The outer entity holds a DataBean whose list holds FirstLevelBean items, a type from the
 * ui.pinglun.bean package, so the row shape is defined in that class rather than here.
 */
package com.hr.laonianshejiao.model.shequ;

import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.ui.pinglun.bean.FirstLevelBean;

import java.io.Serializable;
import java.util.List;

public class PingLunMListBean extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<FirstLevelBean> list;

        public List<FirstLevelBean> getList() {
            return list;
        }

        public void setList(List<FirstLevelBean> list) {
            this.list = list;
        }
    }
}
