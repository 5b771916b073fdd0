/*
 * A server answer whose data carries one int balance, beside the inherited code and message.
 */
package com.tencent.qcloud.tim.tuikit.live.component.gift;

import com.tencent.qcloud.tim.tuikit.live.model.BaseEntity;

import java.io.Serializable;

public class ZhangHuEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A whole int. It reads 0 both when unset and when the balance is zero, so those two cases
         * cannot be told apart here.
         */
        private int balance;

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }
    }
}
