/*
 * Wraps Glide image loading into ImageViews with a set of fixed presets. Each load method builds
 * its own RequestOptions (error image, placeholder, disk cache policy, circle crop or color
 * filter) and sends the request through the one RequestManager made in the constructor. That
 * RequestManager and the Context are set once and shared by all methods. Loads are asynchronous,
 * so every method returns before the image arrives. Two interfaces carry results back: TabCall
 * reports a failed circular load, and BitmapCall gets a Bitmap that getBitmap makes from the
 * loaded Drawable via drawableToBitmap.
 */
package com.daltefen.ryhvideoedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

public class ImageUtils {

    /**
     * Drops only Glide's in-memory cache, not its disk cache; Glide requires this call on the main
     * thread.
     */
    public void ClearCache(){
        //清理缓存
        Glide.get(mContext).clearMemory();
    }

    Context mContext;

    /**
     * Glide.with(context) ties every later request to this context's lifecycle, so with an
     * Activity context the loads stop when that Activity is destroyed.
     */
    public ImageUtils(Context context) {
        requestManager=Glide.with(context);
         mContext=context;
    }

    Glide glide;
    RequestManager requestManager;


    public static final String CACHE_PATH = Environment.getExternalStorageDirectory().getPath().concat("/journey/cache");

    /**
     * 加载图片
     */
    public void load(int id, ImageView imageView) {
        // Empty options: no error image, no placeholder and Glide's default caching.
        RequestOptions requestOptions = new RequestOptions();
        requestManager.load(id).apply(requestOptions).into(imageView);
    }


    /**
     * 不切圆的图片
     */
    public void loadNoCrop(String imageUri, ImageView imageView) {
        // Cross-fade is enabled so the loaded image fades in over what the view showed before,
        // instead of replacing it at once.
        DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true).build();
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.icon_none_img);
        // With the disk cache off and the memory cache skipped, every call fetches from the source
        // again, so new content at the same URI always shows.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.skipMemoryCache(true);
        requestManager.load(imageUri).transition(DrawableTransitionOptions.with(drawableCrossFadeFactory)).apply(requestOptions).into(imageView);
    }

    /**
     * 加载聊天图片
     */
    public void loadMessage(String imageUri, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.icon_none_img);
        // RESOURCE stores the decoded, transformed result on disk rather than the original data,
        // so a repeat load at the same size skips decoding.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestOptions.placeholder(R.color.color_efefef);
        requestManager.load(imageUri).apply(requestOptions).into(imageView);
    }

    /**
     * 加载图片
     */
    public void load(String imageUri, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.icon_none_img);
        // Nothing is written to the disk cache here, but the memory cache still applies, unlike
        // loadNoCrop.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.placeholder(R.color.color_99dfcc);
        requestManager.load(imageUri).apply(requestOptions).into(imageView);


    }

    /**
     * 加载圆形图片
     */
    public void loadCircle(int id, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestOptions.placeholder(R.mipmap.iv_head);
        requestOptions.error(R.mipmap.iv_head);
        // CircleCrop scales and center-crops to a square, then masks it to a circle; the
        // placeholder and error images are not transformed.
        requestOptions.transform(new CircleCrop());
        requestManager.load(id).apply(requestOptions).into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public void loadHead(String imageUri, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.iv_head)
                .transform(new CircleCrop());
        requestManager.load(imageUri).apply(requestOptions).into(imageView);
    }

    public void loadCircle(String id, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.iv_head)
                .transform(new CircleCrop());
        requestManager.load(id).apply(requestOptions).into(imageView);

    }

    /**
     * Same circle crop, but with no error image, so a failed load leaves the view with no fallback
     * picture.
     */
    public void loadCircle(Uri id, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CircleCrop());
        requestManager.load(id).apply(requestOptions).into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public void loadCircle(File id, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.iv_head)
                .transform(new CircleCrop());
        requestManager.load(id).apply(requestOptions).into(imageView);
    }

    /**
     * 加载图片
     */
    public void load(File id, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.icon_none_img);
        requestManager.load(id).apply(requestOptions).into(imageView);
    }


    /**
     * 加载颜色变化
     */
    public void colorFilterLoad(String id, ImageView imageView, int color) {
        // The transformation applies color as a filter over the loaded pixels before they reach
        // the view.
        RequestOptions requestOptions = new RequestOptions().transform(new ColorFilterTransformation(color));
        requestManager.load(id).apply(requestOptions).into(imageView);
    }

    /**
     * Returns the drawable's own Bitmap, not a copy, when it has one, so recycling the result also
     * affects the drawable; otherwise draws the drawable into a new ARGB_8888 bitmap. The drawable
     * must not be null.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        //取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        //位图的颜色格式
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        //建立对应 bitmap
        Bitmap bitmap = null;
        // A drawable with no intrinsic size, such as a ColorDrawable that reports -1, gets a 1x1
        // bitmap, because createBitmap throws for zero or negative sizes; a 120x80 drawable takes
        // 120*80*4 = 38400 bytes.
        if (w > 0 && h > 0) {
            bitmap = Bitmap.createBitmap(w, h, config);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, config);
        }
        //建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the canvas, or the drawable paints at its old bounds, which may be
        // empty.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        //把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Called by loadTabCall when its load fails.
     */
    public interface TabCall {
        void tabCallFail();

    }

    /**
     * 加载圆形图片
     * 加载失败时回调
     */
    public void loadTabCall(String id, ImageView imageView, TabCall tabCallout) {
        DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true).build();
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestOptions.error(R.mipmap.iv_head);

        requestOptions.transform(new CircleCrop());
        requestManager
                .load(id)
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning true marks the failure as handled, so Glide skips the target's
                        // failure path and the iv_head error image is not set; the callback
                        // decides what the view shows.
                        tabCallout.tabCallFail();
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the image into the view with the
                        // cross-fade.
                        return false;
                    }
                })
                .into(imageView);
    }


    /**
     * 加载图片
     * 失败时再加载一次同一地址
     */
    public void loadTab(String id, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.iv_head);
        // On failure Glide starts the second request, a plain load of the same id bound to the
        // view's own lifecycle; it has no error image, so a second failure ends there.
        requestManager
                .load(id)
                .error(Glide.with(imageView)
                        .load(id))
                .into(imageView);
    }


    /**
     * 获取bitmap对象回调接口
     */
    public interface BitmapCall {
        void bitmapCall(Bitmap bitmap);

    }


    /**
     * 获取bitmap对象
     **/
    public void getBitmap(String id, BitmapCall bitmapCall) {
        // A SimpleTarget with no size loads at the original size; only success reaches the
        // callback, on the main thread, and a failed load never calls bitmapCall.
        requestManager
                .load(id)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        Bitmap b = drawableToBitmap(resource);
                        bitmapCall.bitmapCall(b);
                    }
                });
    }
}
