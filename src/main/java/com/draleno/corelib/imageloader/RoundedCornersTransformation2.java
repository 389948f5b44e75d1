/*
 * Glide bitmap transformation that redraws a bitmap with rounded corners at the same size. The
 * constructor converts a dp radius to pixels and stores it in a static field. roundBitmap paints
 * the source through a shader into a pooled or new ARGB_8888 bitmap, and getId folds the rounded
 * radius into the disk cache key.
 */
package com.draleno.corelib.imageloader;

import android.content.Context;
import android.content.res.Resources;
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

public class RoundedCornersTransformation2 extends BitmapTransformation {
    /**
     * Shared by all instances: the latest constructor call sets the radius that every instance
     * draws with and uses in its key.
     */
    private static float radius = 0.0f;

    public RoundedCornersTransformation2(Context context) {
        // Defaults to a 4 dp radius.
        this(context, 4);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result keeps the source's dimensions.
        return roundBitmap(pool, toTransform);
    }

    public RoundedCornersTransformation2(Context context, int dp) {
        // Uses the system display density, not the given context's; for example, 6 dp at density
        // 2.0 gives 12.0 px.
        radius = (float) dp * Resources.getSystem().getDisplayMetrics().density;
    }

    private static Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        // A null source gives null without touching the pool.
        if (source == null) {
            return null;
        } else {
            Bitmap roundedBitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (roundedBitmap == null) {
                roundedBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(roundedBitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);
            RectF rect = new RectF(0.0F, 0.0F, (float) source.getWidth(), (float) source.getHeight());
            // Only the rounded rectangle is painted, so the corners that are cut away stay
            // unpainted in the output.
            canvas.drawRoundRect(rect, radius, radius, paint);
            return roundedBitmap;
        }
    }

    public String getId() {
        // For example, a 12.0 px radius gives the class name followed by "12", and radii that
        // round to the same integer share an id.
        return RoundedCornersTransformation2.class.getName() + Math.round(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeds the id in as UTF-8 bytes, so transforms with different rounded radii get separate
        // disk cache entries.
        messageDigest.update(getId().getBytes(Charset.forName("UTF-8")));
    }
}
