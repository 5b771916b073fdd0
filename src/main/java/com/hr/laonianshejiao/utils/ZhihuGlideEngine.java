/*
 * Implements the Matisse ImageEngine with Glide, with one method for each case the picker asks
 * for. Thumbnails are cropped to a square of resize by resize pixels, with the picker's
 * placeholder shown while they load. Full images are scaled to fit within resizeX by resizeY
 * without cropping. GIF previews load as animated GIFs, which is why supportAnimatedGif returns
 * true.
 */
package com.hr.laonianshejiao.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.matisse.engine.ImageEngine;

/**
 * The picker's image loader, on Glide: square thumbnails for the grid, full images for preview.
 */
public class ZhihuGlideEngine implements ImageEngine {

    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // override sets the decoded size in pixels, so a resize of 300 gives a 300x300 thumbnail
        // after centerCrop.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .fitCenter())
                .into(imageView);
    }

    /**
     * asBitmap decodes a still image even for a GIF, so grid thumbnails do not animate.
     */
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asGif keeps the animation for the full-size preview.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .fitCenter())
                .into(imageView);
    }

    public boolean supportAnimatedGif() {
        return true;
    }
}
