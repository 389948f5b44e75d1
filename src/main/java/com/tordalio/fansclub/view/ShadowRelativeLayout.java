package com.tordalio.fansclub.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout on a rounded card that casts a soft coloured shadow; screens tint the shadow
 * to match the card (for example a red button with a red glow).
 */
public class ShadowRelativeLayout extends RelativeLayout {

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mShadowRadius;
    private final float mCornerRadius;
    private int mShadowColor = 0x33939AB3;

    public ShadowRelativeLayout(Context context) {
        this(context, null);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShadowRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        mCornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // The blurred shadow layer is drawn in software only.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A ViewGroup skips onDraw by default; without this the shadow would never be painted.
        setWillNotDraw(false);
        mShadowPaint.setColor(Color.TRANSPARENT);
        updatePaint();
    }

    public void setShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
        updatePaint();
        invalidate();
    }

    private void updatePaint() {
        // Blur of 6 dp, shifted down by a third of it (2 dp), so the glow falls mostly below the
        // card.
        mShadowPaint.setShadowLayer(mShadowRadius, 0, mShadowRadius / 3, mShadowColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shadow is drawn inside the bounds, under the children.
        mRect.set(mShadowRadius, mShadowRadius, getWidth() - mShadowRadius, getHeight() - mShadowRadius);
        // A view no more than twice the blur radius wide or high draws no shadow.
        if (mRect.width() > 0 && mRect.height() > 0) {
            canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mShadowPaint);
        }
        super.onDraw(canvas);
    }
}
