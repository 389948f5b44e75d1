package com.tordalio.fansclub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.d.a.b.i;
import com.bumptech.glide.load.j;
import com.bumptech.glide.request.f;
import com.bumptech.glide.request.g;
import com.scwang.smartrefresh.layout.e.c_2;

import java.util.concurrent.TimeUnit;

/**
 * Caches child views and arbitrary tags per row and wraps image loading and debounced clicks.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_HOLDER_TAG_KEY = -1;
    private SparseArray<View> views;
    private SparseArray<Object> tags;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Stores the holder on its view under a fixed key so code that holds only the view can get
        // the holder back.
        itemView.setTag(VIEW_HOLDER_TAG_KEY, this);
        views = new SparseArray<>();
        tags = new SparseArray<>();
    }

    public void putTag(int key, Object value) {
        tags.put(key, value);
    }

    public Context getContext() {
        return itemView == null ? null : itemView.getContext();
    }

    public TextView getTextView(@IdRes int viewId) {
        return findView(viewId);
    }

    /**
     * Caches lookups by id, including misses, so a missing id stays null without another search.
     * The cast is unchecked, so the wrong type fails at the caller.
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

    public void setItemClickListener(@e.b.a.d_2 View.OnClickListener listener) {
        setDebouncedClickListener(itemView, listener);
    }

    public void setItemLongClick(@e.b.a.d_2 View.OnClickListener listener) {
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
     * Returns the exception from a failed request setup, or null on success; load failures arrive
     * later and are not returned here.
     */
    public Exception loadImage(ImageView imageView, String url) {
        return loadImage(imageView, url, (f<Drawable>) null);
    }

    public Exception loadImage(@IdRes int viewId, String url) {
        return loadImage(getImageView(viewId), url);
    }

    @SuppressLint("CheckResult")
    public Exception loadImage(ImageView imageView, String url, f<Drawable> listener) {
        try {
            g options = new g()
                    .a(new j[]{new com.bumptech.glide.load.resource.bitmap.l()});
            com.bumptech.glide.k<Drawable> builder = com.bumptech.glide.d_2.c(getContext()).load(url).a(options);
            if(listener != null) builder.b(listener);
            builder.a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
            return e;
        }
        return null;
    }

    public void loadImage(ImageView imageView, Integer resId) {
        try {
            g options = new g()
                    .a(new j[]{new com.bumptech.glide.load.resource.bitmap.l()});
            com.bumptech.glide.d_2.c(getContext()).a(resId).a(options).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadImage(@IdRes int viewId, Integer resId) {
        loadImage((ImageView) getImageView(viewId), resId);
    }


    /**
     * The varargs transformations replace the default one used by the other overloads; these
     * variants swallow errors silently.
     */
    public void loadImage(ImageView imageView, int resId, j<Bitmap>... transformations) {
        try {
            g options = new g()
                    .a(transformations)
                    .a(com.bumptech.glide.load.engine.p.e);
            com.bumptech.glide.d_2.c(getContext()).a(Integer.valueOf(resId)).a(options).a(imageView);
        } catch (Exception e) {
        }
    }

    public void loadImage(ImageView imageView, String url, j<Bitmap>... transformations) {
        try {
            g options = new g()
                    .a(transformations)
                    .a(com.bumptech.glide.load.engine.p.e);
            com.bumptech.glide.d_2.c(getContext()).load(url).a(options).a(imageView);
        } catch (Exception e) {
        }
    }

    public Exception loadImage(@IdRes int viewId, String url, f<Drawable> listener) {

        return loadImage(getImageView(viewId), url, listener);
    }

    public void loadImage(@IdRes int viewId, int resId, j<Bitmap>... transformations) {
        loadImage(getImageView(viewId), resId, transformations);
    }

    public void loadImage(@IdRes int viewId, String url, j<Bitmap>... transformations) {
        loadImage(getImageView(viewId), url, transformations);
    }


    public void loadRoundedImage(ImageView imageView, String url, int radius) {
        try {
            g options = new g()
                    .a(new j[]{new com.bumptech.glide.load.resource.bitmap.j(),
                            new com.bumptech.glide.load.resource.bitmap.x(radius)});
            com.bumptech.glide.d_2.c(getContext()).load(url).a(options).a(imageView);
        } catch (Exception e) {
        }
    }

    public void loadRoundedImage(@IdRes int viewId, String url, int roundDp) {
        ImageView imageView = getImageView(viewId);
        // Converts dp to pixels before the radius is applied; the ImageView overload expects
        // pixels.
        this.loadRoundedImage(imageView, url, c_2.b(roundDp));
    }

    public boolean setLongClickListener(@IdRes int viewId, @e.b.a.d_2 View.OnClickListener listener) {
        return setDebouncedLongClickListener(findView(viewId), listener);
    }

    public BaseViewHolder setText2(@IdRes int viewId, String content) {
        TextView textView = findView(viewId);
        return setText3(textView, content);
    }

    public boolean setClickListener(@IdRes int viewId, @e.b.a.d_2 View.OnClickListener listener) {
        return setDebouncedClickListener(findView(viewId), listener);
    }

    public boolean setThrottledClickListener(@IdRes int viewId, @e.b.a.d_2 View.OnClickListener listener, long debounceMs) {
        return setThrottledClickListener(findView(viewId), listener, debounceMs);
    }

    public void setImageUrl(@IdRes int viewId, @e.b.a.d_2 String url) {
        ImageView imageView = getImageView(viewId);
        loadCroppedImage(imageView, url);
    }

    /**
     * Null or empty urls are skipped, so the view keeps whatever image it already shows.
     */
    public void loadImageUrl(ImageView imageView, @e.b.a.d_2 String url) {
        if (TextUtils.isEmpty(url)) return;
        try {
            com.bumptech.glide.d_2.c(getContext()).load(url).a(imageView);
        } catch (Exception e) {
        }
    }

    public void loadRoundedImage2(ImageView imageView, String url, int roundDp) {
        loadRoundedImage(imageView, url, c_2.b(roundDp));
    }

    public void setImageUrl2(@IdRes int viewId, @e.b.a.d_2 String url) {
        ImageView imageView = getImageView(viewId);
        loadImageUrl(imageView, url);
    }

    public void loadCroppedImage(ImageView imageView, @e.b.a.d_2 String url) {
        if (TextUtils.isEmpty(url)) return;
        try {
            g options = g.a(new com.bumptech.glide.load.resource.bitmap.j());
            com.bumptech.glide.d_2.c(getContext()).load(url).a(options).a(imageView);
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
    public BaseViewHolder setText3(TextView textView, String content) {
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
    public boolean setDebouncedClickListener(final View view, @e.b.a.d_2 final View.OnClickListener listener) {
        if (view == null) {
            return false;
        }
        // Clicks within 800 ms of the previous one are dropped; the subscription is not kept, so
        // repeated calls add further listeners to the same view.
        i.c(view)
                .l(800, TimeUnit.MILLISECONDS)
                .j((Object event) -> listener.onClick(view));
        return true;
    }


    /**
     * set long click listener to the specified view, avoid multiple click per view.
     *
     * @param view     the view to be click
     * @param listener Click listener
     */
    @SuppressLint("CheckResult")
    public boolean setDebouncedLongClickListener(final View view, @e.b.a.d_2 final View.OnClickListener listener) {
        if (view == null) {
            return false;
        }
        // Long clicks still call an ordinary click listener.
        i.m(view)
                .l(800, TimeUnit.MILLISECONDS)
                .j((Object event) -> listener.onClick(view));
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
    public boolean setThrottledClickListener(final View view, @e.b.a.d_2 final View.OnClickListener listener, long gap) {
        if (view == null) {
            return false;
        }
        // Same as the debounced click, but the caller picks the window in milliseconds.
        i.c(view)
                .l(gap, TimeUnit.MILLISECONDS)
                .j((Object event) -> listener.onClick(view));
        return true;
    }
}
