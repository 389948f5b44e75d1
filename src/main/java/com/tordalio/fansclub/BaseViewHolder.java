/*
 * Row holder for BaseRecyclerAdapter that caches child view lookups by id and keeps its own
 * int-keyed tag map apart from the views' tags. It wraps common row work: setting text, loading
 * images through Glide with crop or rounding transforms, and attaching click listeners that RxView
 * throttles so repeated taps within a window fire once. Most id-based helpers resolve the id
 * through findView and then hand the view to the overload that takes the view itself.
 */
package com.tordalio.fansclub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.concurrent.TimeUnit;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor stores this holder on its item view under this key, so code that has only
     * the view can get the holder back with getTag(VIEW_HOLDER_TAG_KEY).
     */
    public static final int VIEW_HOLDER_TAG_KEY = -1;
    /**
     * Cache from view id to child view, filled by findView.
     */
    private SparseArray<View> views;
    /**
     * Values stored by putTag and read by getTag, kept on the holder rather than on any view.
     */
    private SparseArray<Object> tags;

    public BaseViewHolder(View itemView) {
        super(itemView);
        itemView.setTag(VIEW_HOLDER_TAG_KEY, this);
        views = new SparseArray<>();
        tags = new SparseArray<>();
    }

    public void putTag(int key, Object value) {
        tags.put(key, value);
    }

    /**
     * Every Glide call below takes its context from the item view through this method.
     */
    public Context getContext() {
        return itemView == null ? null : itemView.getContext();
    }

    public TextView getTextView(@IdRes int viewId) {
        return findView(viewId);
    }

    /**
     * Checks the cache first and falls back to findViewById, storing the result. An id that isn't
     * found caches null, which SparseArray reads back as absent, so the search runs again on each
     * call. The cast is unchecked, so asking for the wrong view type throws ClassCastException
     * where the caller assigns the result.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void removeTag(int key) {
        tags.remove(key);
    }

    /**
     * Puts the 800 ms click throttle on the whole row view.
     */
    public void setItemClickListener(@org.jetbrains.annotations.NotNull View.OnClickListener listener) {
        setDebouncedClickListener(itemView, listener);
    }

    /**
     * Puts the 800 ms long-press throttle on the whole row view.
     */
    public void setItemLongClick(@org.jetbrains.annotations.NotNull View.OnClickListener listener) {
        setDebouncedLongClickListener(itemView, listener);
    }


    public Object getTag(int key) {
        return tags.get(key);
    }

    public ImageView getImageView(@IdRes int viewId) {
        return findView(viewId);
    }

    public void clearTags() {
        tags.clear();
    }


    /**
     * Delegates with no listener to the circle-cropped load below.
     */
    public Exception loadImage(ImageView imageView, String url) {
        return loadImage(imageView, url, (RequestListener<Drawable>) null);
    }

    public Exception loadImage(@IdRes int viewId, String url) {
        return loadImage(getImageView(viewId), url);
    }

    @SuppressLint("CheckResult")
    public Exception loadImage(ImageView imageView, String url, RequestListener<Drawable> listener) {
        try {
            RequestOptions options = new RequestOptions()
                    .transforms(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CircleCrop()});
            com.bumptech.glide.RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(getContext()).load(url).apply(options);
            if(listener != null) builder.listener(listener);
            builder.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
            return e;
        }
        return null;
    }

    /**
     * Uses the same circle crop for a local resource id, but errors are printed and not returned.
     */
    public void loadImage(ImageView imageView, Integer resId) {
        try {
            RequestOptions options = new RequestOptions()
                    .transforms(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CircleCrop()});
            com.bumptech.glide.Glide.with(getContext()).load(resId).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadImage(@IdRes int viewId, Integer resId) {
        loadImage((ImageView) getImageView(viewId), resId);
    }


    /**
     * Applies the given transforms in order with automatic disk caching; an exception ends the
     * call with nothing printed or returned.
     */
    public void loadImage(ImageView imageView, int resId, Transformation<Bitmap>... transformations) {
        try {
            RequestOptions options = new RequestOptions()
                    .transforms(transformations)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
            com.bumptech.glide.Glide.with(getContext()).load(Integer.valueOf(resId)).apply(options).into(imageView);
        } catch (Exception e) {
        }
    }

    public void loadImage(ImageView imageView, String url, Transformation<Bitmap>... transformations) {
        try {
            RequestOptions options = new RequestOptions()
                    .transforms(transformations)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
            com.bumptech.glide.Glide.with(getContext()).load(url).apply(options).into(imageView);
        } catch (Exception e) {
        }
    }

    public Exception loadImage(@IdRes int viewId, String url, RequestListener<Drawable> listener) {

        return loadImage(getImageView(viewId), url, listener);
    }

    public void loadImage(@IdRes int viewId, int resId, Transformation<Bitmap>... transformations) {
        loadImage(getImageView(viewId), resId, transformations);
    }

    public void loadImage(@IdRes int viewId, String url, Transformation<Bitmap>... transformations) {
        loadImage(getImageView(viewId), url, transformations);
    }


    /**
     * Center-crops first and then rounds the corners, so the rounding fits the cropped frame. The
     * radius is in pixels.
     */
    public void loadRoundedImage(ImageView imageView, String url, int radius) {
        try {
            RequestOptions options = new RequestOptions()
                    .transforms(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius)});
            com.bumptech.glide.Glide.with(getContext()).load(url).apply(options).into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * Takes the radius in dp and converts it to pixels with DensityUtil.dp2px before loading.
     */
    public void loadRoundedImage(@IdRes int viewId, String url, int roundDp) {
        ImageView imageView = getImageView(viewId);
        this.loadRoundedImage(imageView, url, DensityUtil.dp2px(roundDp));
    }

    public boolean setLongClickListener(@IdRes int viewId, @org.jetbrains.annotations.NotNull View.OnClickListener listener) {
        return setDebouncedLongClickListener(findView(viewId), listener);
    }

    public void setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView imageView = findView(viewId);
        imageView.setImageResource(resId);
    }

    public BaseViewHolder setText(@IdRes int viewId, String content) {
        TextView textView = findView(viewId);
        return setText(textView, content);
    }

    public boolean setClickListener(@IdRes int viewId, @org.jetbrains.annotations.NotNull View.OnClickListener listener) {
        return setDebouncedClickListener(findView(viewId), listener);
    }

    public boolean setThrottledClickListener(@IdRes int viewId, @org.jetbrains.annotations.NotNull View.OnClickListener listener, long debounceMs) {
        return setThrottledClickListener(findView(viewId), listener, debounceMs);
    }

    /**
     * Loads the image center-cropped through loadCroppedImage, and an empty URL leaves the view
     * unchanged.
     */
    public void setImageUrl(@IdRes int viewId, @org.jetbrains.annotations.NotNull String url) {
        ImageView imageView = getImageView(viewId);
        loadCroppedImage(imageView, url);
    }

    public void loadImageUrl(ImageView imageView, @org.jetbrains.annotations.NotNull String url) {
        // An empty or null URL returns before any request is made, so a recycled view keeps
        // whatever image it last showed.
        if (TextUtils.isEmpty(url)) return;
        try {
            com.bumptech.glide.Glide.with(getContext()).load(url).into(imageView);
        } catch (Exception e) {
        }
    }

    public void loadRoundedImageDp(ImageView imageView, String url, int roundDp) {
        loadRoundedImage(imageView, url, DensityUtil.dp2px(roundDp));
    }

    public void loadImageUrl(@IdRes int viewId, @org.jetbrains.annotations.NotNull String url) {
        ImageView imageView = getImageView(viewId);
        loadImageUrl(imageView, url);
    }

    public void loadCroppedImage(ImageView imageView, @org.jetbrains.annotations.NotNull String url) {
        // Has the same empty-URL early return as loadImageUrl; otherwise the image is
        // center-cropped to fill the view.
        if (TextUtils.isEmpty(url)) return;
        try {
            RequestOptions options = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CenterCrop());
            com.bumptech.glide.Glide.with(getContext()).load(url).apply(options).into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * set text content to specified view, no exception thrown.
     *
     * @param textView Textview
     * @param content  Text content
     * @return BaseViewHolder instance
     */
    public BaseViewHolder setText(TextView textView, String content) {
        if (textView == null) {
            return this;
        }
        textView.setText(content);
        return this;
    }


    /**
     * set click listener to the specified view, avoid multiple click per view.
     *
     * @param view     the view to be click
     * @param listener Click listener
     */
    @SuppressLint("CheckResult")
    public boolean setDebouncedClickListener(final View view, @org.jetbrains.annotations.NotNull final View.OnClickListener listener) {
        // Returns false only when the view is null, so callers can tell whether a listener was
        // attached.
        if (view == null) {
            return false;
        }
        // throttleFirst lets the first click through and drops the rest for 800 ms, so taps at 0,
        // 300 and 900 ms call the listener at 0 and 900. The Disposable from subscribe is not
        // kept.
        RxView.clicks(view)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe((Object event) -> listener.onClick(view));
        return true;
    }


    /**
     * set long click listener to the specified view, avoid multiple click per view.
     *
     * @param view     the view to be click
     * @param listener Click listener
     */
    @SuppressLint("CheckResult")
    public boolean setDebouncedLongClickListener(final View view, @org.jetbrains.annotations.NotNull final View.OnClickListener listener) {
        if (view == null) {
            return false;
        }
        // Long presses pass through the same 800 ms throttle and are delivered to the listener's
        // onClick, since the listener is a plain click listener.
        RxView.longClicks(view)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe((Object event) -> listener.onClick(view));
        return true;
    }

    /**
     * set click listener to the specified view, avoid multiple click per view in the time of {@param gap}.
     *
     * @param view     The view to be clicked
     * @param listener The click listener
     * @param gap      Time Lapse
     */
    @SuppressLint("CheckResult")
    public boolean setThrottledClickListener(final View view, @org.jetbrains.annotations.NotNull final View.OnClickListener listener, long gap) {
        if (view == null) {
            return false;
        }
        // Works like the debounced click listener but with a window in milliseconds chosen by the
        // caller; with a gap of 500, taps at 0 and 600 ms both get through.
        RxView.clicks(view)
                .throttleFirst(gap, TimeUnit.MILLISECONDS)
                .subscribe((Object event) -> listener.onClick(view));
        return true;
    }
}
