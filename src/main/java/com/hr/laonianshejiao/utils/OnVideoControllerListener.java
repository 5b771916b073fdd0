/*
 * Callbacks a short-video screen raises for taps on its head, like, comment, share, GuanZhu and
 * delete controls.
 */
package com.hr.laonianshejiao.utils;

/**
 * 功能:小视频上的各种点击回调
 */
public interface OnVideoControllerListener {

    void onHeadClick();

    void onLikeClick();

    void onCommentClick();

    void onShareClick();

    void onGuanZhuClick();
    void onDeleteClick();
}
