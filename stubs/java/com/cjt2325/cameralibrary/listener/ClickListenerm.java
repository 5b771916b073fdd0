// Stand-in for the cjt2325 camera library (the app's "m" variant): clicks on the side buttons.
package com.cjt2325.cameralibrary.listener;

public interface ClickListenerm {

    void onClick();
}
