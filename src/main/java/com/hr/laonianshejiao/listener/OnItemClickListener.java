/*
 * Callback that reports the position of a clicked item.
 */
package com.hr.laonianshejiao.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
