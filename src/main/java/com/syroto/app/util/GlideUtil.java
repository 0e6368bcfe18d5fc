package com.syroto.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Image loading with Glide 3.
 */
public class GlideUtil {

    public static void intoDefault(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).dontAnimate().into(view);
    }

    public static void intoDefault(Context context, String url, ImageView view) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(view);
    }

    /**
     * Fits the image into the screen, so a landscape photo fills the screen width.
     */
    public static void intoScreenWidth(Context context, String url, ImageView view) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
                .override(DensityUtil.getScreenW(context), DensityUtil.getScreenH(context)).into(view);
    }
}
