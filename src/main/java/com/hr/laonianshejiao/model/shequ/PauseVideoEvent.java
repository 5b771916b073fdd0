/*
 * Carries one boolean, playOrPause, which stays false until setPlayOrPause is called; there is no
 * other state.
 */
package com.hr.laonianshejiao.model.shequ;

import java.io.Serializable;

public class PauseVideoEvent implements Serializable {

    private boolean playOrPause;

    public boolean isPlayOrPause() {
        return playOrPause;
    }

    public void setPlayOrPause(boolean playOrPause) {
        this.playOrPause = playOrPause;
    }
}
