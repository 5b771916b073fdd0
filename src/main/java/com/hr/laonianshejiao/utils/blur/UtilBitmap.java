/*
 * Frosted-glass helper. blurImageView copies the bitmap a view shows, runs one RenderScript blur
 * pass over the copy, tints it, and sets it back, all on the calling thread.
 */
package com.hr.laonianshejiao.utils.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

/**
 * Bitmap helpers for frosted-glass effects.
 */
public class UtilBitmap {

    /**
     * Replaces the image shown by imageView with a blurred copy (radius in pixels, 1..25) tinted by overlayColor.
     * Does nothing if the view shows no bitmap.
     */
    public static void blurImageView(Context context, ImageView imageView, float radius, int overlayColor) {
        Drawable drawable = imageView.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        // A mutable ARGB_8888 copy is needed because the blur works on four bytes per pixel (U8_4)
        // and the tint must draw into the bitmap. The source bitmap stays untouched.
        Bitmap blurred = source.copy(Bitmap.Config.ARGB_8888, true);

        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, blurred);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // The intrinsic accepts radii only in the range (0, 25], so the value is clamped: 40
        // becomes 25 and 0.5 becomes 1.
        blur.setRadius(Math.max(1f, Math.min(radius, 25f)));
        blur.setInput(input);
        blur.forEach(output);
        // The result is copied back into the same bitmap that fed the input allocation.
        output.copyTo(blurred);
        rs.destroy();

        // drawColor blends overlayColor over the whole image using its alpha, so a
        // half-transparent colour tints the image rather than replacing it.
        new Canvas(blurred).drawColor(overlayColor);
        imageView.setImageBitmap(blurred);
    }
}
