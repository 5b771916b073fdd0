// Stand-in for the cjt2325 camera library (the app's "m" variant): camera and audio errors.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListenerm {

    void onError();

    void AudioPermissionError();
}
