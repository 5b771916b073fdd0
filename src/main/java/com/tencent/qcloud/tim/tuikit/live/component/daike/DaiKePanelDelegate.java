/*
 * Callback through which a panel can report the position of a tapped list item to its owner.
 */
package com.tencent.qcloud.tim.tuikit.live.component.daike;

public  interface DaiKePanelDelegate {
    void onDaiKeItemClick(int position);
}
