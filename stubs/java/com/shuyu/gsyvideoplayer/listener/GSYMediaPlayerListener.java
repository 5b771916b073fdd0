// Stand-in for GSYVideoPlayer: what GSYVideoManager tells the player view that currently owns it.
package com.shuyu.gsyvideoplayer.listener;

/**
 * This has only three of the library's player callbacks.
 */
public interface GSYMediaPlayerListener {

    void onPrepared();

    void onCompletion();

    void onVideoPause();
}
