/*
 * Wraps one DataBean holding a single int, nowScore, reachable through getData().getNowScore().
 * getData() returns null until setData is called, and nowScore reads 0 until it is set.
 */
package com.hr.laonianshejiao.model.jifen;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;

public class MyJiFenEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int nowScore;

        public int getNowScore() {
            return nowScore;
        }

        public void setNowScore(int nowScore) {
            this.nowScore = nowScore;
        }
    }
}
