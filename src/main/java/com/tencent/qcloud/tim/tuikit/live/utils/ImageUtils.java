/*
 * Loads images into ImageViews with Glide from resource ids, strings, Uris and Files, and can turn
 * a loaded image into a Bitmap for a callback. Each load method builds a fresh RequestOptions with
 * its own placeholder, error image and crop transform. The Glide instance and RequestManager are
 * taken from the Context in the constructor, and every method shares them, so an instance must be
 * constructed before any call. ClearCache goes through the same Glide instance.
 */
package com.tencent.qcloud.tim.tuikit.live.utils;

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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.qcloud.tim.tuikit.live.R;
import com.tencent.qcloud.tim.tuikit.live.component.daike.GlideRoundTransformCenterCrop;
import com.tencent.qcloud.tim.tuikit.live.component.daike.GlideRoundTransformCenterCrop3;

import java.io.File;

public class ImageUtils {
    Context mContext;
    RequestManager requestManager;
    /**
     * Built once when the class is initialized, by appending a fixed subfolder to the external
     * storage root.
     */
    public static final String CACHE_PATH = Environment.getExternalStorageDirectory().getPath().concat("/journey/cache");
    Glide glide;

    /**
     * Empties only Glide's memory cache and leaves its disk cache alone; Glide expects this call
     * on the main thread.
     */
    public void ClearCache() {

        glide.clearMemory();
    }

    public ImageUtils(Context context) {
        // Glide.with ties every request made here to the lifecycle of this context, so loads stop
        // when it is destroyed.
        requestManager = Glide.with(context);
        glide = Glide.get(context);
        mContext = context;
    }

    /**
     * Unlike the String and File overloads, this sets no error drawable.
     */
    public void load(int image, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestManager.load(image).apply(requestOptions).into(imageView);
    }

    public void load(String image, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.icon_none_img);
        requestManager.load(image).apply(requestOptions).into(imageView);
    }

    public void loadCircle( int image, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        // The default head image serves as both placeholder and error image, so an avatar slot
        // never shows empty while loading or after a failure.
        requestOptions.placeholder(R.drawable.live_default_head_img).error(R.drawable.live_default_head_img).transform(new CircleCrop());
        requestManager.load(image).apply(requestOptions).into(imageView);
    }

    public void loadCircle( String image, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        // RESOURCE caches the decoded, circle-cropped result on disk rather than the source data,
        // so repeat loads skip the crop. This overload sets no placeholder.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.drawable.live_default_head_img).transform(new CircleCrop());
        requestManager.load(image).apply(requestOptions).into(imageView);
    }

    /**
     * The Uri overload sets neither a placeholder nor an error image.
     */
    public void loadCircle( Uri image, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(new CircleCrop());
        requestManager.load(image).apply(requestOptions).into(imageView);
    }

    public void loadCircle( File image, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.live_default_head_img).transform(new CircleCrop());
        requestManager.load(image).apply(requestOptions).into(imageView);
    }

    public void loadRound( String image, ImageView imageView) {
        // Cross-fade is enabled so the colour placeholder fades out while the image fades in,
        // instead of staying drawn beneath it.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build();
        RequestOptions requestOptions = new RequestOptions();
        // The placeholder here is a colour resource, not an image.
        requestOptions.transform(new GlideRoundTransformCenterCrop(8)).error(R.drawable.icon_none_img)
                .placeholder(R.color.base_color);
        requestManager
                .load(image)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.with(factory)).into(imageView);

    }

    public void loadRoundNine( String image, ImageView imageView) {
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build();
        RequestOptions requestOptions = new RequestOptions();
        // Unlike loadRound, no placeholder is set, so the view keeps whatever it showed until the
        // cross-fade.
        requestOptions.transform(new GlideRoundTransformCenterCrop3(5)).error(R.drawable.icon_none_img);
        requestManager.load(image).apply(requestOptions).transition(DrawableTransitionOptions.with(factory)).into(imageView);
    }


    public void load(File file, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.icon_none_img);
        requestManager.load(file).apply(requestOptions).into(imageView);

    }


    /**
     * A SimpleTarget with no size loads at the original image size. bitmapCall runs only when the
     * load succeeds, because no failure handler is overridden.
     */
    public void getBitmap(String url, BitmapCall bitmapCall) {
        requestManager.load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                Bitmap bitmap = drawableToBitmap(resource);
                bitmapCall.bitmapCall(bitmap);
            }
        });
    }

    /**
     * Glide delivers onResourceReady on the main thread, so the bitmap reaches the implementation
     * there.
     */
    public interface BitmapCall {
        void bitmapCall(Bitmap bitmap);
    }

    /**
     * When the drawable is a BitmapDrawable holding a bitmap, that same bitmap is returned as is.
     * Any other drawable is painted into a new ARGB_8888 bitmap of its intrinsic size; a drawable
     * reporting -1 for its width or height, such as a plain colour, gets a 1x1 bitmap.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            // No intrinsic size: draw into a 1x1 bitmap
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Drawables paint only inside their bounds, so the bounds are set to the whole canvas
        // first; a 200x100 drawable gets bounds (0,0,200,100) and fills its bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
