/*
 * Click callback that receives two flags and a modified string.
 */
package com.hr.laonianshejiao.listener;

public interface ModifyUserLitener {
    void setOnClick(boolean nick, boolean isOk, String modify);
}
