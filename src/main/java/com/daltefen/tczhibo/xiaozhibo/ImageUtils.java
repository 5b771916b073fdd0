/*
 * Loads images into ImageView widgets through one Glide RequestManager, which the constructor
 * creates from the given Context and every load method reuses. Each overload accepts a resource
 * id, URL string, Uri or File and builds its own RequestOptions, varying the error drawable,
 * placeholder, disk caching and circle cropping. getBitmap runs an asynchronous load and converts
 * the result with drawableToBitmap before passing it to a BitmapCall. ClearCache instead uses the
 * Glide singleton to empty the memory cache.
 */
package com.daltefen.tczhibo.xiaozhibo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltefen.tczhibo.R;

import java.io.File;

public class ImageUtils {
    public static final String CACHE_PATH = Environment.getExternalStorageDirectory().getPath() + "/journey/cache";
    Glide glide;
    /**
     * Glide.with binds these requests to the lifecycle of the given context where it can, so loads
     * stop when that screen is destroyed.
     */
    RequestManager requestManager;
    Context mContext;

    public void ClearCache() {
        // the Glide instance is fetched lazily on first use
        if (glide == null) {
            glide = Glide.get(mContext);
        }
        // Glide only allows memory clearing on the main thread, so callers must invoke ClearCache
        // from the UI thread.
        glide.clearMemory();
    }


    public ImageUtils(Context context) {
        requestManager = Glide.with(context);
        mContext = context;
    }


    /**
     * Uses default options, so there is no error drawable and the view shows nothing if the
     * resource id cannot be loaded.
     */
    public void load(int load, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        requestManager
                .load(load)
                .apply(options)
                .into(imageView);
    }


    public void load(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.icon_none_img);
        // Only disk caching is switched off, so a URL can still be served from Glide's memory
        // cache and otherwise is fetched again on every call.
        options.diskCacheStrategy(DiskCacheStrategy.NONE);//缓存为空
        requestManager
                .load(url)
                .apply(options)
                .into(imageView);
    }


    /**
     * 圆形头像
     */
    public void loadCircle(int load, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // RESOURCE stores the decoded, circle-cropped result on disk, so later loads of the same
        // image skip both the decode and the crop.
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Of all the circle overloads, only this one shows a placeholder while the load is
        // running.
        options.placeholder(R.drawable.iv_head);
        options.error(R.drawable.iv_head);
        options.transform(new CircleCrop());
        requestManager
                .load(load)
                .apply(options)
                .into(imageView);
    }

    /**
     * 圆形头像
     */
    public void loadCircle(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.error(R.drawable.iv_head);
        options.transform(new CircleCrop());
        requestManager
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 圆形头像
     */
    public void loadCircle(Uri url, ImageView imageView) {
        // Sets no error drawable and no cache strategy, so a failed Uri load falls back to Glide's
        // defaults.
        RequestOptions options = new RequestOptions();
        options.transform(new CircleCrop());
        requestManager
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 圆形头像
     */
    public void loadCircle(File url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.iv_head);
        options.transform(new CircleCrop());
        requestManager
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void load(File file, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.icon_none_img);
        requestManager
                .load(file)
                .apply(options)
                .into(imageView);
    }

    public interface BitmapCall {
        void bitmapCall(Bitmap bitmap);
    }

    /**
     * The callback fires only when loading succeeds; onLoadFailed is not overridden, so on failure
     * bitmapCall is never called.
     */
    public void getBitmap(String url, final BitmapCall bitmapCall) {
        requestManager.load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        Bitmap bitmap = drawableToBitmap(resource);
                        bitmapCall.bitmapCall(bitmap);
                    }
                });
    }

    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // Returns the drawable's own bitmap rather than a copy whenever one exists.
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        // Drawables without an intrinsic size, such as a ColorDrawable reporting -1, are drawn
        // into a single 1x1 pixel.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            // ARGB_8888 uses four bytes per pixel, so a 100x100 drawable needs 40,000 bytes.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Stretches the drawable over the whole bitmap, which also leaves new bounds on the
        // caller's drawable.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
