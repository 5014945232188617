/*
 * setImage chooses between a drawable looked up by name and any other image; loadSplashImage
 * passes its url straight to Glide.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MyApp;

/**
 * Loads an image through Glide. A bare name without a scheme, such as the icon names of
 * homeLabelJson, is one of the app's drawables.
 */
public class ImageUtils {
    public static void setImage(String image, ImageView view) {
        Context context = view.getContext();
        if (image != null && !image.contains("://")) {
            int id = context.getResources().getIdentifier(image, "drawable", context.getPackageName());
            Glide.with(context).load(id).apply(MyApp.options).into(view);
        } else {
            Glide.with(context).load(image).apply(MyApp.options).into(view);
        }
    }

    public static void loadSplashImage(String url, ImageView view) {
        Glide.with(view.getContext()).load(url).apply(MyApp.options).into(view);
    }
}
