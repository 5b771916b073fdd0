/*
 * Lets the user confirm a cut, then copies the video named by the "path" extra into a new MP4 in
 * the cache directory. Only samples up to miaoshu seconds are kept, and miaoshu is 20 when the
 * extra is absent. Compressed samples move straight from a MediaExtractor to a MediaMuxer, so
 * nothing is decoded or re-encoded. On success the activity returns RESULT_OK with the new path.
 * On any exception it shows a toast and finishes without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package com.daltefen.ryhvideoedit;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Cuts a video down to its first "miaoshu" seconds and hands the new file's path back as
 * "intentStr".
 */
public class EsayVideoEditActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esay_video_edit);
        final String path = getIntent().getStringExtra("path");
        final int miaoshu = getIntent().getIntExtra("miaoshu", 20);
        ((TextView) findViewById(R.id.video_edit_tip)).setText("视频将截取前" + miaoshu + "秒");
        findViewById(R.id.video_edit_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The millisecond timestamp gives each press its own file name in the cache
                // directory.
                File out = new File(getCacheDir(), "edit_" + System.currentTimeMillis() + ".mp4");
                try {
                    // Seconds become microseconds, the unit of sample times: 20 gives 20,000,000.
                    // The long literal keeps the product from overflowing int for long limits.
                    trim(path, out.getAbsolutePath(), miaoshu * 1000000L);
                } catch (Exception e) {
                    Toast.makeText(EsayVideoEditActivity.this, "视频处理失败", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                Intent data = new Intent();
                data.putExtra("intentStr", out.getAbsolutePath());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * Selects every track and mirrors each one into the muxer, then copies samples in the
     * extractor's order until input ends or a sample's time passes maxUs.
     */
    private static void trim(String in, String out, long maxUs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(in);
        MediaMuxer muxer = new MediaMuxer(out, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // tracks maps each extractor track index to the index the muxer gave that track.
        int[] tracks = new int[extractor.getTrackCount()];
        int bufferSize = 1024 * 1024;
        for (int i = 0; i < tracks.length; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            extractor.selectTrack(i);
            tracks[i] = muxer.addTrack(format);
            if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                // The read buffer must hold the largest sample, so it grows from 1 MiB to the
                // biggest KEY_MAX_INPUT_SIZE that any track declares.
                bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
            }
        }
        // MediaMuxer accepts addTrack only before start, so all tracks are added first.
        muxer.start();
        ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // readSampleData returns -1 at the end of input. With maxUs 20,000,000, a sample at
        // exactly 20,000,000 is kept and the first later one ends the loop.
        while ((info.size = extractor.readSampleData(buffer, 0)) >= 0 && extractor.getSampleTime() <= maxUs) {
            info.offset = 0;
            info.presentationTimeUs = extractor.getSampleTime();
            info.flags = extractor.getSampleFlags();
            muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
            extractor.advance();
        }
        // stop writes the container's final data, and the file is not a complete MP4 before that.
        muxer.stop();
        muxer.release();
        extractor.release();
    }
}
