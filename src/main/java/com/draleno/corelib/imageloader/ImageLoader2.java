/*
 * Loads an image from a url or local path into an ImageView. The many public methods are aliases
 * that end in a few core loaders. Each core loader builds a fresh set of options from defaults(),
 * adds at most one shaping step, and passes the result to show(). show() is the only place that
 * calls Glide, so every load goes through one request path. Instances come only from
 * getInstance(), because the constructor is package-private.
 */
package com.draleno.corelib.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.draleno.corelib.R;

/**
 * The app's image loader: every method loads the url (or local path) into the view through Glide,
 * showing the default picture while loading and on error. The view's own context is used unless
 * one is given. Methods differ only in the extra shaping named: a transformation, rounded
 * corners, a circle, or a centre crop for covers and backgrounds.
 */
public class ImageLoader2 extends DefaultImageLoader {

    ImageLoader2() {
    }

    public static ImageLoader2 getInstance() {
        return ImageLoaderHolder.INSTANCE;
    }

    public void loadImage(String url, ImageView imageView) {
        // The view's context is read before loading, so a null view throws here rather than inside
        // Glide.
        show(imageView.getContext(), url, imageView, defaults());
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        show(context, url, imageView, defaults());
    }

    public void loadImage(Context context, String url, ImageView imageView, Transformation<Bitmap> transformation) {
        show(context, url, imageView, defaults().transform(transformation));
    }

    /**
     * Corners rounded by the given dp.
     */
    public void loadImage(Context context, String url, ImageView imageView, int cornerDp) {
        show(context, url, imageView, defaults().transform(new RoundedCornersTransformation2(context, cornerDp)));
    }

    /**
     * From here to displayPreview, each method only forwards to one of the loadImage overloads, so
     * a change to those overloads reaches all of them.
     */
    public void displayImage(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public void displayImage(Context context, String url, ImageView imageView, Transformation<Bitmap> transformation) {
        loadImage(context, url, imageView, transformation);
    }

    public void display(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public void load(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public void loadWithContext(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public void loadImageUrl(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public void displayIcon(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public void displayIcon(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public void displayPreview(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public void loadCover(String url, ImageView imageView) {
        // loadCover takes its context from the view, while displayCover below takes the one passed
        // in; both apply the same centre crop. loadCoverImage, loadBackground and
        // loadBackgroundImage all forward here.
        show(imageView.getContext(), url, imageView, defaults().centerCrop());
    }

    public void loadCoverImage(String url, ImageView imageView) {
        loadCover(url, imageView);
    }

    public void displayCover(Context context, String url, ImageView imageView) {
        show(context, url, imageView, defaults().centerCrop());
    }

    public void loadBackground(String url, ImageView imageView) {
        loadCover(url, imageView);
    }

    public void loadBackgroundImage(String url, ImageView imageView) {
        loadCover(url, imageView);
    }

    public void loadAvatar(String url, ImageView imageView) {
        // A circle crop suits avatars, since the picture is cut to a circle whatever its shape.
        show(imageView.getContext(), url, imageView, defaults().circleCrop());
    }

    public void loadTransformed(Context context, String url, ImageView imageView, Transformation<Bitmap> transformation) {
        loadImage(context, url, imageView, transformation);
    }

    public void displayTransformedImage(Context context, String url, ImageView imageView, Transformation<Bitmap> transformation) {
        loadImage(context, url, imageView, transformation);
    }

    public void displayTransformed(Context context, String url, ImageView imageView, Transformation<Bitmap> transformation) {
        loadImage(context, url, imageView, transformation);
    }

    /**
     * The transformation applied first, then corners rounded by 6 dp.
     */
    @SuppressWarnings("unchecked")
    public void loadRoundedImage(Context context, String url, ImageView imageView, Transformation<Bitmap> transformation) {
        // Both steps go into one MultiTransformation because a second transform() call on the same
        // options would replace the first step instead of adding to it.
        Transformation<Bitmap> rounded = new MultiTransformation<>(transformation, new RoundedCornersTransformation2(context, 6));
        show(context, url, imageView, defaults().transform(rounded));
    }

    private static RequestOptions defaults() {
        // A new options object is built on every call, so the shaping that one loader adds never
        // carries over into another load.
        return new RequestOptions().placeholder(R.drawable.prj_default_pic_big).error(R.drawable.prj_default_pic_big);
    }

    private static void show(Context context, String url, ImageView imageView, RequestOptions options) {
        // Glide.with(context) ties the request to that context's lifecycle, and into() replaces
        // any earlier load into the same view.
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
