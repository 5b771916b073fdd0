/*
 * Holds one top-level comment, with its author, text, time, like state and its replies in replay.
 * It is shown in the comment list as view type 1. It is Serializable, so it can be passed whole,
 * and serializing it also writes out the reply list and every SecondLevelBean in it.
 */
package com.hr.laonianshejiao.ui.pinglun.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class FirstLevelBean implements MultiItemEntity, Serializable {

    private int id;
    private int userId;
    private String userName;
    private String userPortrait;
    private String text;
    private String ctime;
    /**
     * When this equals 1, the adapter shows the author tag on the row. Any other value hides the
     * tag.
     */
    private int isAuth;
    /**
     * Shown as text only when greater than 0, so a count of 0 leaves the count text empty.
     */
    private int praiseCount;
    /**
     * When this equals 1, the adapter shows the filled like icon. Any other value shows the empty
     * icon.
     */
    private int isPraise;
    /**
     * The replies to this comment. For the bean to serialize, this list and each of its items must
     * be serializable.
     */
    private List<SecondLevelBean> replay;
    private boolean ismore;
    private int position;
    private int positionCount;

    // View type in the comment list: 1 comment, 2 reply, 3 "more" row (4 is the empty row).
    @Override
    public int getItemType() {
        return 1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public List<SecondLevelBean> getReplay() {
        return replay;
    }

    public void setReplay(List<SecondLevelBean> replay) {
        this.replay = replay;
    }

    public boolean isIsmore() {
        return ismore;
    }

    public void setIsmore(boolean ismore) {
        this.ismore = ismore;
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
}
