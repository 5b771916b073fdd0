/*
 * Vibration and short notification-sound helpers that share the Context given at construction.
 * playBee plays the raw message sound only in normal ringer mode. After the sound completes, it
 * releases the player and then notifies the listener.
 */
package com.hr.laonianshejiao.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.listener.PlayerCompleteListener;

import java.io.IOException;

public class RingManager {

    Context context;

    public RingManager(Context context) {
        this.context = context;
    }

    //震动效果
    public void vibrate(long time) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(time);
    }

    //震动效果
    public void vibrate(long[] pattern, boolean repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Repeat index 1 loops the pattern from its second element until cancelled; -1 plays it
        // once.
        vibrator.vibrate(pattern, repeat ? 1 : -1);
    }


    /**
     * 播放蜂鸣提示音
     */
    private boolean shouldPlayBeep = true;

    public void playBee(final PlayerCompleteListener listener) {
        // In silent or vibrate mode nothing plays, and the listener is never called.
        AudioManager audioService = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // 仅在响铃模式为正常时播放
        if (audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // The descriptor may be closed once setDataSource returns, which is why it is closed
            // right after.
            AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.message_vedio);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // The left channel is at 0 and the right at 1, so the sound comes only from the
                // right side.
                mediaPlayer.setVolume(0.0f, 1.0f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // If setDataSource or prepare throws, the player becomes null. Neither start nor
                // the completion listener runs, so the listener is never called.
                mediaPlayer = null;
            }

            if (shouldPlayBeep && mediaPlayer != null) {
                mediaPlayer.start();
            }

            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.seekTo(0);
                        // After release this player can no longer be used, including the instance
                        // passed to listener.onCompletion.
                        mediaPlayer.release();
                        listener.onCompletion(mediaPlayer);
                    }
                });
            }
        }
    }


}
