/*
 * A Glide transformation that redraws a bitmap through a clamped shader into a rounded rectangle
 * inset by margin. Pixels outside the rectangle stay transparent. Its disk cache key, equals and
 * hashCode all use radius, margin and corner type, so Glide treats two instances with the same
 * settings as the same transformation.
 */
package com.tordalio.fansclub;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the corners of an image by radius pixels, inside a margin; TOP rounds only the two
 * upper corners, so a card image can sit flush on the card body below it.
 */
public class FCRoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP
    }

    /**
     * Part of both the cache key and the hash; it must change whenever the drawing changes, or
     * Glide would serve results cached from the old drawing.
     */
    private static final String ID = "com.tordalio.fansclub.FCRoundedCornersTransformation";

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public FCRoundedCornersTransformation(int radius) {
        this(radius, 0, CornerType.ALL);
    }

    public FCRoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's own size; outWidth and outHeight are not used. ARGB_8888
        // is needed for transparent corners.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // A pooled bitmap may have been marked opaque by its previous user, which would turn the
        // cut-off corners black.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP draws the source at its own coordinates, so the rectangle shows the matching part
        // of the image and the margin stays empty.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float right = width - margin;
        float bottom = height - margin;
        // Example: a 100x80 source with margin 4 and radius 10 draws the rounded rect from (4,4)
        // to (96,76).
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        if (cornerType == CornerType.TOP) {
            // Squares off the lower corners again.
            canvas.drawRect(new RectF(margin, Math.max(margin, bottom - radius), right, bottom), paint);
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // All three settings go into the key, matching equals, so results cached for different
        // radii or corner types never mix.
        messageDigest.update((ID + radius + "," + margin + "," + cornerType).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FCRoundedCornersTransformation)) {
            return false;
        }
        FCRoundedCornersTransformation other = (FCRoundedCornersTransformation) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Equal instances have equal fields and so equal hashes; for example, radius 10, margin 4,
        // TOP gives ID.hashCode() + 10000 + 40 + 1.
        return ID.hashCode() + radius * 1000 + margin * 10 + cornerType.ordinal();
    }
}
