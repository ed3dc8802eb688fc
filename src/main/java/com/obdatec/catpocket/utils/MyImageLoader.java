/*
 * Adapts the banner library's ImageLoader: each banner page gets a RoundImageView created here,
 * and Glide loads the page's path into it, tied to the given context.
 */
package com.obdatec.catpocket.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class MyImageLoader extends ImageLoader{
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path arrives as Object and goes to Glide as is, so it can be any source Glide's load
        // accepts.
        Glide.with(context).load(path).into(imageView);
    }
    @Override
    public ImageView createImageView(Context context) {
        RoundImageView imageView = new RoundImageView(context);
        return imageView;
    }
}
