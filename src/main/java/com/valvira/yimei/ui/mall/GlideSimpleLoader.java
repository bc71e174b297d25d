/*
 * Bridges the big-image viewer to Glide. load starts a Glide request for the given uri and relays
 * the request's start, success and failure events to the viewer's callback.
 */
package com.valvira.yimei.ui.mall;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * 大图查看器(ImageWatcher)的图片加载器，用 Glide 加载
 */
public class GlideSimpleLoader implements ImageWatcher.Loader {

    /**
     * The no-argument SimpleTarget asks Glide for the image at its original size, which suits a
     * full-screen viewer. Glide.with ties the request to the context's lifecycle.
     */
    @Override
    public void load(Context context, Uri uri, final ImageWatcher.LoadCallback lc) {
        Glide.with(context).load(uri)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        lc.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        lc.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // Only errorDrawable is passed on; the exception e is dropped here.
                        lc.onLoadFailed(errorDrawable);
                    }
                });
    }
}
