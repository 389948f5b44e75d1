/*
 * A Glide target that sets the loaded drawable on the ImageView given at construction. Glide does
 * not size or own that view here; the no-argument SimpleTarget requests the image at its original
 * size.
 */
package com.tordalio.fansclub.module.index.fragment;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts the loaded welcome picture into the welcome card's top image.
 */
class DrawableTarget extends SimpleTarget<Drawable> {
    /**
     * Held but not read in this class.
     */
    final GetTogetherAdapter adapter;
    final ImageView imageView;

    DrawableTarget(GetTogetherAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Only success is handled; on failure or clear the view keeps what it showed before.
        imageView.setImageDrawable(resource);
    }
}
