/*
 * Panel contract: init with a live ID and role, attach a delegate, then show or hide.
 */
package com.tencent.qcloud.tim.tuikit.live.component.daike;

/**
 *
 * 代客操作面板
 *
 *
 */
public interface IDaiKePanelView {

    void init(String liveID, int role);

    void setDaiKePanelDelegate(DaiKePanelDelegate delegate);

    void show();

    void hide();

}
