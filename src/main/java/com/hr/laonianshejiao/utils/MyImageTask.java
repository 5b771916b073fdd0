/*
 * Fetches a bitmap through GlideCacheGet.getBitmap on a background thread, using the first execute
 * argument as the image address, then sets it on the given ImageView on the main thread.
 */
package com.hr.laonianshejiao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

public class MyImageTask extends AsyncTask<String, Void, Bitmap> {

    ImageView imageView;
    Context context;

    public MyImageTask(Context context,ImageView imageView) {
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        //获取第一个参数（即 图片地址 url）
        String url = params[0];
        //通过GlideCacheGet获取图片
        Bitmap bitmap = GlideCacheGet.getBitmap(context, url);
        // A null result still reaches onPostExecute, which then clears the image.
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        //在主线程中显示获取到的图片
        imageView.setImageBitmap(result);
    }
}
