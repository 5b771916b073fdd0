package com.hr.laonianshejiao.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/**
 * Loads an image through Glide's caches on the calling (background) thread.
 */
public class GlideCacheGet {

    public static Bitmap getBitmap(Context context, String url) {
        try {
            // Blocks until loaded, and Glide refuses this on the main thread. Any failure gives
            // null.
            return Glide.with(context).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
