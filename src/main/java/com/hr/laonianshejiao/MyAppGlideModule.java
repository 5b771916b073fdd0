package com.hr.laonianshejiao;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; Glide's annotation processor generates GlideOptions and GlideApp from it.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
