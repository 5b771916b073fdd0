/*
 * Glide transformation that center-crops an image to the target size and then redraws it with
 * rounded corners whose radius is given in dp. equals, hashCode and the disk-cache key depend only
 * on the ID string. Because of that, Glide treats every instance as the same transformation,
 * whatever radius it was given.
 */
package com.tencent.qcloud.tim.tuikit.live.component.daike;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class GlideRoundTransformCenterCrop extends CenterCrop {

    /**
     * Corner radius in pixels, after the dp conversion in the constructor.
     */
    private static float radius = 0f;

    /**
     * @param dp radius
     */
    public GlideRoundTransformCenterCrop(int dp) {
        // dp is converted to pixels with the screen density; for example, 8 dp at a density of 3.0
        // gives 24 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The center crop runs first, so the rounding applies to a bitmap already cut to the
        // output size.
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled bitmap of the same size when one is available, and otherwise creates a
        // new one; ARGB_8888 keeps the alpha channel the transparent corners need.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // A CLAMP shader paints the source pixels, and drawRoundRect over the full bounds leaves
        // only the areas outside the corner arcs unpainted.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Any instance equals any other, matching hashCode and the cache key, which ignore the
        // radius.
        return o instanceof GlideRoundTransformCenterCrop;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    /**
     * Changing this string changes the disk-cache key, so images cached under the old key are no
     * longer matched.
     */
    private static final String ID = "com.GlideRoundTransformCenterCrop.1";
    private static final int VERSION = 1;
    /**
     * CHARSET comes from Glide's Key interface, so the bytes are the UTF-8 encoding of ID.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the ID bytes feed the cache key digest.
        messageDigest.update(ID_BYTES);
    }
}
