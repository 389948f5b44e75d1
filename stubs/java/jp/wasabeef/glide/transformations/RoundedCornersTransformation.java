// Stands in for glide-transformations' RoundedCornersTransformation (jp.wasabeef), which is not
// served: clips the image to a rectangle, inset by a margin, whose chosen corners are rounded,
// as a Glide 4 BitmapTransformation.
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "jp.wasabeef.glide.transformations.RoundedCornersTransformation";

    /** Which side's two corners are rounded. */
    public enum CornerType {
        /**
         * Only two corner types exist in this stub, unlike the library's enum, which also has ALL,
         * TOP, RIGHT, the single corners and other combinations.
         */
        BOTTOM, LEFT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float left = margin, top = margin, right = width - margin, bottom = height - margin;
        float r = radius;
        // The rounded rectangle, plus a plain rectangle over the half whose corners stay square.
        canvas.drawRoundRect(new RectF(left, top, right, bottom), r, r, paint);
        if (cornerType == CornerType.BOTTOM) {
            canvas.drawRect(new RectF(left, top, right, Math.max(top, bottom - r)), paint);
        } else {
            canvas.drawRect(new RectF(Math.min(right, left + r), top, right, bottom), paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius + margin + cornerType).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal();
    }
}
