/*
 * Downloads an image address into Glide's disk cache on a background thread, then logs the cached
 * file path on the main thread.
 */
package com.hr.laonianshejiao.utils;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class ShareTask extends AsyncTask<String, Void, File> {
    private ImageView imageView;
    RequestManager requestManager;

    public ShareTask(RequestManager context, ImageView imageView) {
        this.imageView = imageView;
        this.requestManager = context;
    }

    @Override
    protected File doInBackground(String... args) {
        String url = args[0];
        try {
            RequestOptions options = new RequestOptions();
            // downloadOnly with SIZE_ORIGINAL fetches the source file without decoding or resizing
            // it. get() blocks this background thread until the download finishes.
            File imagePath = requestManager
                    .downloadOnly()
                    .load(url)
                    .apply(options)
                    .submit(SIZE_ORIGINAL, SIZE_ORIGINAL)
                    .get();
            return imagePath;
        } catch (Exception ex) {
            // Any failure, such as a network error, an interrupt or a bad address, is logged and
            // turns into a null result.
            android.util.Log.w("SHARE", "Sharing " + url + " failed", ex);
            return null;
        }
    }

    @Override
    protected void onPostExecute(File imagePath) {
        // A null file means the download failed, and nothing more happens.
        if (imagePath == null) {
            return;
        }

        Log.i("pppppppppppppath", imagePath.getPath());
    }


}
