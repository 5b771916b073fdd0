/*
 * Wraps Glide image loading for the app's views. Each instance takes a RequestManager from the
 * Context given to its constructor. Every load method builds a fresh RequestOptions, with error
 * and placeholder resources, a disk cache strategy and a crop, blur or colour transform, and sends
 * one request through that manager into a view or target. The photo viewer path first checks the
 * URL extension and then the decoded drawable type, and shows the image either in a PhotoView or,
 * after downloading the original file, in a SubsamplingScaleImageView at a computed starting
 * scale. drawableToBitmap serves the listeners that need pixel sizes or a Bitmap to hand back
 * through BitmapCall, and compressPic writes scaled JPEGs under CACHE_PATH.
 */
package com.hr.laonianshejiao.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.hr.laonianshejiao.GlideOptions;
import com.tencent.qcloud.tim.tuikit.live.component.daike.GlideRoundTransformCenterCrop;
import com.tencent.qcloud.tim.tuikit.live.component.daike.GlideRoundTransformCenterCrop3;
import com.hr.laonianshejiao.app.MyApplication;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

public class ImageUtils {
    Glide glide;
    /**
     * Taken from the constructor's Context, so Glide ties every request made here to that
     * context's lifecycle.
     */
    RequestManager requestManager;
    /**
     * Also used for the failure toast, ClearCache and compressPic, so it must be set before any of
     * them run.
     */
    Context mContext;
    /**
     * Computed once when the class loads, from the external storage root; compressPic writes its
     * output files here.
     */
    public static final String CACHE_PATH = Environment.getExternalStorageDirectory().getPath()+"/" + "journey/cache";

    /**
     * 清除内存缓存
     */
    public void ClearCache() {
        // Glide requires clearMemory to be called on the main thread; it drops only the memory
        // cache and leaves the disk cache as it is.
        Glide.get(mContext).clearMemory();
    }

    /**
     * Both fields are assigned here and nowhere else, so a loader is usable only through this
     * constructor.
     */
    public ImageUtils(Context context) {
        requestManager = glide.with(context);
        mContext = context;
    }

    /**
     * 加载本地图片
     */
    public void load(int res, ImageView imageView) {
        // Empty options, so the resource id is loaded with Glide's defaults and no placeholder or
        // error drawable.
        RequestOptions options = new RequestOptions();
        requestManager.load(res).apply(options).into(imageView);
    }

    /**
     * 加载网络照片不裁剪
     */
    @SuppressLint("CheckResult")
    public void loadNoCropPhoto(final String url, final PhotoView iv, final SubsamplingScaleImageView imageViewlarge, final int winwidth, final int winheight) {
        RequestOptions options = new RequestOptions();
        options.error(com.hr.laonianshejiao.R.mipmap.icon_none_img);
        // Decoded results are kept in the disk cache but never in the memory cache, so reopening
        // the same photo decodes it again from disk.
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.skipMemoryCache(true);
        // Only the lower-case and upper-case spellings match; any other URL goes to the second
        // branch, which still checks the decoded type.
        if (url.contains(".gif") || url.contains(".GIF")){
            requestManager
                    .load(url)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The toast uses the loader's Context, and the coloured fill gives the
                            // PhotoView visible content after a failure.
                            Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            iv.setImageResource(com.hr.laonianshejiao.R.color.color_99dfcc);
                            // Returning false lets Glide go on to the target's own failure
                            // handling, which here is the PhotoView target carrying the error
                            // drawable from the options.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            drawableToBitmap(resource);
                            // An animated result is shown in the PhotoView and the large-image
                            // view is hidden; returning false lets Glide put the animation into iv
                            // itself.
                            if (resource instanceof GifDrawable) {
                                iv.setVisibility(View.VISIBLE);
                                imageViewlarge.setVisibility(View.GONE);
                                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                            return false;
                        }
                    }) .into(iv);
        }else {
            requestManager
                    .load(url)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            iv.setImageResource(com.hr.laonianshejiao.R.color.color_99dfcc);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false passes the drawable on to the SimpleTarget below,
                            // where the choice between the two views is made.
                            return false;
                        }
                    })
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(final Drawable drawable, Transition<? super Drawable> transition) {

                            // The bitmap is needed only for its pixel size, which feeds the
                            // starting scale of the large view.
                            final Bitmap bitmap = drawableToBitmap(drawable);
                            final int bitmapwidth = bitmap.getWidth();
                            final int bitmapheight = bitmap.getHeight();
                            // Content can decode as a GIF even when the URL has no .gif extension,
                            // so the type is checked again here.
                            if (drawable instanceof GifDrawable) {
                                iv.setVisibility(View.VISIBLE);
                                imageViewlarge.setVisibility(View.GONE);
                                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                iv.setImageDrawable(drawable);
                            } else {
                                // Static images go to the subsampling view, which reads from a
                                // file, so the same URL is requested again with downloadOnly to
                                // get the cached source file.
                                imageViewlarge.setVisibility(View.VISIBLE);
                                iv.setVisibility(View.GONE);
                                requestManager
                                        .load(url)
                                        .downloadOnly(new SimpleTarget<File>() {
                                            @Override
                                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                                // Scale that fits the image to the window width; for
                                                // example, winwidth 1080 and a bitmap 540 wide give
                                                // 2.0.
                                                float screenScale = (winwidth * 1.0f / bitmapwidth);
                                                // With that 2.0 scale, a bitmap 2000 tall would be
                                                // 4000 high against winheight 1920, which leaves
                                                // less than the dp2px(30) margin, so the scale
                                                // becomes 1920/2000 = 0.96 to fit the height; a
                                                // 1080x600 bitmap at scale 1.0 leaves 1320 and keeps
                                                // the width fit.
                                                float showScale = winheight - (bitmapheight * screenScale) < MyApplication.dp2px(30) ? (winheight * 1.0f / bitmapheight) : screenScale;
                                                // The view starts at the chosen scale, centred on
                                                // the top-left point, with no rotation.
                                                imageViewlarge.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(showScale, new PointF(0, 0), 0));
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    /**
     * 加载网络照片不裁剪
     */
    public void loadNoCrop(String url, ImageView iv) {
        // With cross-fade enabled, the previous drawable fades out while the new one fades in,
        // instead of the new one only fading in over it.
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        RequestOptions options = new RequestOptions();
        options.error(com.hr.laonianshejiao.R.mipmap.icon_none_img);
        // With no disk cache and no memory cache, every call fetches the image from the source
        // again.
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);
        requestManager
                .load(url)
                .transition(withCrossFade(factory))
                .apply(options)
                .into(iv);
    }

    public void loadMessage(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.error(com.hr.laonianshejiao.R.mipmap.icon_none_img);
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // A flat colour shows while loading; icon_none_img replaces it on failure.
        options.placeholder(com.hr.laonianshejiao.R.color.color_efefef);
        requestManager.load(url).apply(options).into(imageView);
    }

    public void loadMain(final String url, final ImageView iv) {

        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        RequestOptions options = new RequestOptions();

        options.error(com.hr.laonianshejiao.R.mipmap.icon_none_img);
        // Shown until the load finishes; the cross-fade then blends from this colour into the
        // image.
        options.placeholder(com.hr.laonianshejiao.R.color.color_99dfcc);
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestManager
                .load(url)
                .transition(withCrossFade(factory))
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Each successful load, including one served from cache, starts a new
                        // ShareTask with this loader's manager, the view and the URL, before the
                        // drawable reaches iv.
                        new ShareTask(requestManager,iv).execute(url);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false keeps Glide's normal failure path, so icon_none_img is
                        // shown.
                        return false;
                    }
                }).into(iv);

    }

    /*加载网络图片*/
    public void load(String url, ImageView imageView) {
        // Same as loadMessage except for the placeholder colour.
        RequestOptions options = new RequestOptions();
        options.error(com.hr.laonianshejiao.R.mipmap.icon_none_img);
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.placeholder(com.hr.laonianshejiao.R.color.color_99dfcc);
        requestManager.load(url).apply(options).into(imageView);
    }

    public void loadxingqu(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // The rounded centre-crop transform takes 3 here; there is no placeholder or error
        // drawable, so the view is empty while loading and after a failure.
        options.transform(new GlideRoundTransformCenterCrop(3));
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestManager.load(url).apply(options).into(imageView);
    }


    /**
     * 网络加载高斯模糊
     */
    public void loadBlur(String url, ImageView iv) {
        RequestOptions options = new RequestOptions();
        // RESOURCE caches the transformed result, so a disk hit returns the already-blurred image
        // without blurring again.
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestManager
                .load(url)
                .apply(options)
                .apply(GlideOptions.bitmapTransform(new BlurTransformation(25,5)))
                .into(iv);
    }

    /*加载网络圆角图片*/
    public void loadRound(String url, ImageView imageView) {

        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        RequestOptions options = new RequestOptions();
        // Same transform class as loadxingqu, with 8 instead of 3, plus placeholder and error
        // drawables.
        options.transform(new GlideRoundTransformCenterCrop(8));
        options.error(com.hr.laonianshejiao.R.mipmap.icon_none_img);
        options.placeholder(com.hr.laonianshejiao.R.color.color_99dfcc);
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestManager
                .load(url)
                .apply(options)
                .transition(withCrossFade(factory))
                .into(imageView);
    }

    /*加载网络圆角图片*/
    public void loadRoundNine(String url, ImageView imageView) {

        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        RequestOptions options = new RequestOptions();
        // Uses the other rounded transform class with 5, and has no placeholder.
        options.transform(new GlideRoundTransformCenterCrop3(5));
        options.error(com.hr.laonianshejiao.R.mipmap.icon_none_img);
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestManager
                .load(url)
                .apply(options)
                .transition(withCrossFade(factory))
                .into(imageView);
    }

    public void loadCaCheRound(String url, ImageView imageView) {

        // Same options as loadRound(String, ImageView), but without the cross-fade, so the image
        // replaces the placeholder at once.
        RequestOptions options = new RequestOptions();
        options.transform(new GlideRoundTransformCenterCrop(8));
        options.error(com.hr.laonianshejiao.R.mipmap.icon_none_img);
        options.placeholder(com.hr.laonianshejiao.R.color.color_99dfcc);
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestManager
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void loadRound(int res, ImageView imageView){
        RequestOptions options = new RequestOptions();
        // No disk strategy is set for resource ids, so Glide's default applies.
        options.transform(new GlideRoundTransformCenterCrop(8));
        options.error(com.hr.laonianshejiao.R.mipmap.icon_none_img);
        options.placeholder(com.hr.laonianshejiao.R.color.color_99dfcc);
        requestManager.load(res).apply(options).into(imageView);
    }
    public void loadCircle(int  res, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The head image serves as both placeholder and error drawable, so a missing resource
        // still shows a round avatar.
        options.placeholder(com.hr.laonianshejiao.R.mipmap.iv_head);
        options.error(com.hr.laonianshejiao.R.mipmap.iv_head);
        options.transform(new CircleCrop());
        requestManager.load(res).apply(options).into(imageView);

    }


    /*加载网络圆形图片*/
    public void loadHead(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // No disk strategy is set, so Glide's default applies, unlike loadCircle(String,
        // ImageView), which caches the transformed resource.
        options.error(com.hr.laonianshejiao.R.mipmap.iv_head);
        options.transform(new CircleCrop());
        requestManager.load(url).apply(options).into(imageView);
    }

    public void loadCircle(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.error(com.hr.laonianshejiao.R.mipmap.iv_head);
        options.transform(new CircleCrop());
        requestManager.load(url).apply(options).into(imageView);
    }

    public void loadCircleZS(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Same as loadCircle(String, ImageView) except that failure shows the generic icon instead
        // of the head image.
        options.error(com.hr.laonianshejiao.R.mipmap.icon_none_img);
        options.transform(new CircleCrop());
        requestManager.load(url).apply(options).into(imageView);
    }

    public void loadCircle(Uri uri, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // No error drawable, so a failed Uri load leaves the view empty.
        options.transform(new CircleCrop());
        requestManager.load(uri).apply(options).into(imageView);
    }

    public void loadCircle(File file, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.error(com.hr.laonianshejiao.R.mipmap.iv_head);
        options.transform(new CircleCrop());
        requestManager.load(file).apply(options).into(imageView);
    }


    public void load(File file, ImageView iv) {

        RequestOptions options = new RequestOptions();
        // Local file with the generic error icon and no transform.
        options.error(com.hr.laonianshejiao.R.mipmap.icon_none_img);
        requestManager.load(file).apply(options).into(iv);

    }

    /*加载颜色渲染网络图片*/
    public void colorFilterLoad(String pageStartUrl, final ImageView iv, final int color) {
        // Only the colour filter transform is set; color is passed straight to
        // ColorFilterTransformation, with no placeholder or error drawable and Glide's default
        // caching.
        requestManager.
                load(pageStartUrl)
                .apply(new RequestOptions()
                        .transform(new ColorFilterTransformation(color)))
                .into(iv);
    }


    public File compressPic(String filePath) {
        File oFile = new File(filePath);
        // The output name is road_ followed by the current time in milliseconds.
        String fileName = "road".concat("_" + System.currentTimeMillis());
        // Scales the image down to fit within 720x960, re-encodes it as JPEG at quality 80 into
        // CACHE_PATH and returns the new file; filePath must point to a readable image.
        return new CompressHelper.Builder(mContext)
                .setMaxWidth(720)
                .setMaxHeight(960)
                .setQuality(80)
                .setFileName(fileName)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setDestinationDirectoryPath(CACHE_PATH)
                .build()
                .compressToFile(oFile);
    }

    public Bitmap drawableToBitmap(Drawable drawable) {

        // A BitmapDrawable yields its own Bitmap rather than a copy, so changes to that bitmap
        // show up in the drawable.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables without an intrinsic size report zero or -1, and createBitmap rejects sizes
        // below 1, so they get a 1x1 bitmap.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Setting the bounds to the whole bitmap makes the drawable fill it; this changes the
        // drawable's own bounds too.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * 监听图片加载成功或失败
     */
    public void loadTabCall(String url, ImageView imageView, final TabCall tabCallout) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(com.hr.laonianshejiao.R.mipmap.icon_none_img);
        requestManager.load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning true marks the failure as handled, so Glide skips the target's failure
                // step and the error drawable from the options is not shown.
                tabCallout.tabCallFail();
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets the image still reach imageView after the callback.
                tabCallout.tabCallSuccess();
                return false;
            }
        }).into(imageView);
    }

    public void loadTab(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.error(com.hr.laonianshejiao.R.mipmap.iv_head);
        // If the first load fails, Glide starts a second load of the same URL through a manager
        // taken from the view; neither request carries an error drawable.
        requestManager.load(url).error(Glide.with(imageView).load(url)).into(imageView);
    }

    public void getBitmap(String url, BitmapCall bitmapCall) {
        requestManager.load(url).error(com.hr.laonianshejiao.R.drawable.icon_none_img).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning true keeps the failure inside the callback, and the empty target gets
                // nothing.
                bitmapCall.fail();
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Listener callbacks run on the main thread; for a BitmapDrawable this is the
                // decoded bitmap itself.
                Bitmap bitmap = drawableToBitmap(resource);
                bitmapCall.bitmapCall(bitmap);
                return false;
            }
        }).into(new SimpleTarget<Drawable>() {
            // Left empty because the result is delivered only through the listener; the target
            // just gives the request somewhere to land, at the image's original size.
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

            }
        });
    }

    /**
     * getBitmap calls bitmapCall with the converted bitmap on success, or fail when the load
     * fails.
     */
    public interface BitmapCall {
        void bitmapCall(Bitmap resources);

        void fail();
    }

    /**
     * loadTabCall calls tabCallSuccess when the image is ready and tabCallFail when the load
     * fails.
     */
    public interface TabCall {
        void tabCallSuccess();

        void tabCallFail();
    }
}
