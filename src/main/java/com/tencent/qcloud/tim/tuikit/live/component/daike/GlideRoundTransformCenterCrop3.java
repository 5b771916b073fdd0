/*
 * Glide transformation that first center-crops the image to the requested size, then redraws it
 * with rounded corners into a pooled or new ARGB_8888 bitmap. The corner radius sits in a static
 * field, so each constructor call replaces it for every instance, while equality, hash and disk
 * cache key depend only on the fixed ID.
 */
package com.tencent.qcloud.tim.tuikit.live.component.daike;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * 显示矩形图片
 *
 *
 *
 */

public class GlideRoundTransformCenterCrop3 extends CenterCrop {
    private static float radius = 0f;     // 圆角半径
    private static final String ID = "com.GlideRoundTransformCenterCrop3.1";
    private static final int VERSION = 1;
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    public GlideRoundTransformCenterCrop3(int radius)
    {
        super();
        // Converts the dp radius to pixels with the system display density, e.g. radius 8 on a
        // density-3 screen gives 24 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        Bitmap bitmap2 = roundCrop(pool, bitmap);

        return bitmap2;
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled bitmap of the source's size when one is available, else allocates a new
        // one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader fills the rounded rectangle with the source pixels one to one, since
        // result and source have the same size.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransformCenterCrop3;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

}
