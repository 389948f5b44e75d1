/*
 * Draws one dot per page in a horizontally centred row, each blended between the two radii and the
 * two colours by its own fraction in mFractions. setCircleCount resets the fractions with the
 * first dot fully selected. onPageScrolled shares the selection between the current page's dot and
 * the next one by the scroll offset, and onPageSelected snaps it to a single dot. A finished touch
 * is mapped to the dot whose centre lies nearest horizontally and is reported to the listener.
 * Drawing and tap lookup both take positions from circleX, so the index reported is the dot drawn
 * there.
 */
package com.tordalio.fansclub.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page dots for a MagicIndicator: the dot of the current page is larger and darker, and dots
 * grow and shrink as the pager scrolls. A tap on a dot reports its index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    /**
     * Reports the dot tapped.
     */
    public interface OnCircleClickListener {
        /**
         * The index runs from 0 to the dot count minus one and is the dot nearest where the finger
         * lifted, even when the touch falls between or beside the dots.
         */
        void onCircleClick(int index);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    /**
     * These are in pixels: the constructor sets them from 3, 5 and 8 dp, while the setters store
     * the given value without converting it.
     */
    private int mMinRadius;
    private int mMaxRadius;
    private int mCircleSpacing;
    private int mCircleCount;
    private int mNormalCircleColor = 0xFFBBBCCD;
    private int mSelectedCircleColor = 0xFF6C6D84;
    /**
     * How selected each dot is, from 0 to 1.
     */
    private float[] mFractions = new float[0];
    private OnCircleClickListener mCircleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        mMinRadius = dp(3);
        mMaxRadius = dp(5);
        mCircleSpacing = dp(8);
    }

    /**
     * Converts dp to pixels and truncates, so 5 dp at a density of 2.0 gives 10 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the array so its length always matches the count, which onDraw and the page
     * callbacks index by. A count of 0 leaves it empty, so nothing is drawn and touches go to the
     * superclass; any earlier selection is lost.
     */
    public void setCircleCount(int count) {
        mCircleCount = count;
        mFractions = new float[count];
        if (count > 0) {
            mFractions[0] = 1f;
        }
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        mNormalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        mSelectedCircleColor = color;
        invalidate();
    }

    public void setMinRadius(int minRadius) {
        mMinRadius = minRadius;
        invalidate();
    }

    public void setMaxRadius(int maxRadius) {
        mMaxRadius = maxRadius;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        mCircleClickListener = listener;
    }

    /**
     * Every slot is as wide as the largest dot, so dots do not shift as they grow. Example: 3
     * dots, max radius 10, spacing 16 give a row of 60 + 32 = 92; in a 200-wide view it starts at
     * 54, so dot 1 is centred at 54 + 10 + 36 = 100.
     */
    private float circleX(int index) {
        float total = mCircleCount * mMaxRadius * 2 + Math.max(0, mCircleCount - 1) * mCircleSpacing;
        float start = (getWidth() - total) / 2;
        return start + mMaxRadius + index * (mMaxRadius * 2 + mCircleSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            float fraction = mFractions[i];
            // Colour is blended per channel and the radius linearly, so a fraction of 0.5 with
            // radii 6 and 10 draws radius 8 in the midway colour.
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(fraction, mNormalCircleColor, mSelectedCircleColor));
            canvas.drawCircle(circleX(i), y, mMinRadius + (mMaxRadius - mMinRadius) * fraction, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCircleClickListener == null || mCircleCount == 0) {
            return super.onTouchEvent(event);
        }
        // Only the lift reports a dot, but every event is consumed so the view keeps the gesture
        // after the down. Ties keep the lower index, since the comparison is strict.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int nearest = 0;
            for (int i = 1; i < mCircleCount; i++) {
                if (Math.abs(circleX(i) - event.getX()) < Math.abs(circleX(nearest) - event.getX())) {
                    nearest = i;
                }
            }
            mCircleClickListener.onCircleClick(nearest);
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The position is clamped into range, and the last dot has no next one. Example: position
        // 1 with offset 0.25 leaves dot 1 at 0.75, dot 2 at 0.25 and all others at 0.
        if (mCircleCount == 0) {
            return;
        }
        for (int i = 0; i < mCircleCount; i++) {
            mFractions[i] = 0f;
        }
        int current = Math.min(Math.max(position, 0), mCircleCount - 1);
        mFractions[current] = 1f - positionOffset;
        if (current + 1 < mCircleCount) {
            mFractions[current + 1] = positionOffset;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Positions outside the dot range, such as when the pager has more pages than dots, leave
        // the selection as it was.
        if (position < 0 || position >= mCircleCount) {
            return;
        }
        for (int i = 0; i < mCircleCount; i++) {
            mFractions[i] = i == position ? 1f : 0f;
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
