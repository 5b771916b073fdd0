/*
 * Holds the state of the "more replies" row in the comment list. The adapter reads flag to choose
 * between the expand text and the collapse text, and stores the position values unchanged.
 */
package com.hr.laonianshejiao.ui.pinglun.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentMoreBean implements MultiItemEntity {

    private int position;
    private int positionCount;
    private boolean flag;

    // View type in the comment list: 1 comment, 2 reply, 3 "more" row (4 is the empty row).
    @Override
    public int getItemType() {
        return 3;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
