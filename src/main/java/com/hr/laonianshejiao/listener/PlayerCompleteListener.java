/*
 * Callback that receives the MediaPlayer that reached completion.
 */
package com.hr.laonianshejiao.listener;

import android.media.MediaPlayer;

public interface PlayerCompleteListener {
    void onCompletion(MediaPlayer mp);
}
