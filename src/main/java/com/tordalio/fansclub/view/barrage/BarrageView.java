package com.tordalio.fansclub.view.barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹幕: each added text flies once from the right edge to the left across one of the lanes.
 * Texts added together are spaced out in time so they do not start on top of each other.
 */
public class BarrageView extends FrameLayout {

    /**
     * Time between two texts starting.
     */
    private static final long INTERVAL_MS = 800;
    /**
     * Time a text takes to cross the view.
     */
    private static final long FLY_MS = 6000;

    private final List<Runnable> mPending = new ArrayList<>();
    private final int mLaneHeight;
    /**
     * Uptime at which the next queued text may start; same clock as postDelayed.
     */
    private long mNextShowTime;
    private int mNextLane;

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLaneHeight = dp(34);
        setClipChildren(true);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Queues a text; it shows at once or after the texts queued before it.
     */
    public void addBarrage(String text) {
        long now = SystemClock.uptimeMillis();
        // Example: three texts added together at 1000 ms get delays 0, 800 and 1600, leaving
        // mNextShowTime at 3400.
        long delay = Math.max(0, mNextShowTime - now);
        mNextShowTime = now + delay + INTERVAL_MS;
        Runnable task = new ShowTextTask(this, text);
        // Tasks run in the order added, since each starts later than the one before, so the head
        // of mPending is always the task now running.
        mPending.add(task);
        postDelayed(task, delay);
    }

    /**
     * Drops the queued texts and those on screen.
     */
    public void clearBarrages() {
        // Only tasks not yet run are cancelled; texts already flying go with removeAllViews.
        for (Runnable task : mPending) {
            removeCallbacks(task);
        }
        mPending.clear();
        mNextShowTime = 0;
        removeAllViews();
    }

    /**
     * Starts one text flying.
     */
    void showText(String text) {
        if (!mPending.isEmpty()) {
            mPending.remove(0);
        }
        final TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setSingleLine(true);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x66000000);
        background.setCornerRadius(dp(14));
        textView.setBackground(background);
        textView.setPadding(dp(10), dp(4), dp(10), dp(4));

        // Lanes are counted from the current height, at least one, and taken in turn from the top;
        // a view 3.5 lanes high cycles lanes 0, 1, 2.
        int lanes = Math.max(1, getHeight() / mLaneHeight);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = (mNextLane % lanes) * mLaneHeight;
        mNextLane = (mNextLane + 1) % lanes;
        addView(textView, params);

        // Measured without limits so the end point is the text's full width, whatever the view's
        // width.
        textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_X,
                getWidth(), -textView.getMeasuredWidth());
        animator.setDuration(FLY_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each text is removed once it has crossed, so finished texts do not pile up.
                removeView(textView);
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending callbacks are dropped so nothing is added to a view that has left the window.
        clearBarrages();
        super.onDetachedFromWindow();
    }
}
