/*
 * Full-window guide overlay placed over an activity. ClubGuideBuilder stores a GuideType on the
 * view, and show() marks it ready, adds it to the activity's decor view and posts a
 * ClubGuideShowRunnable 200 ms later. The view starts invisible and registers a
 * ClubGuideLayoutListener when created. Once it is ready, each draw fills an offscreen bitmap the
 * size of the last measure with a fixed colour and copies that bitmap onto the view; dismiss hides
 * the view and detaches it from its parent.
 */
package com.tordalio.fansclub.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class ClubGuideView extends RelativeLayout {

    private int width;
    private int height;
    private Bitmap bitmap;
    private Canvas canvas;
    private Handler handler;

    public enum GuideType {
        home,
        club,
        clubpage,
        publish
    }

    GuideType type;

    public ClubGuideView(Context context) {
        super(context);
        setup(context);
    }

    public ClubGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public ClubGuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClubGuideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context);
    }

    private void setup(Context context) {
        // A ViewGroup skips onDraw by default, and the overlay paints only in onDraw, so this flag
        // must be cleared.
        setWillNotDraw(false);
        setVisibility(View.INVISIBLE);
        handler = new Handler();
        getViewTreeObserver()
                .addOnGlobalLayoutListener(new ClubGuideLayoutListener(this, context));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressWarnings("deprecation")
    public static void removeLayoutListener(final View v, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Older platforms have only the deprecated removal method; either branch removes the same
        // listener.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        } else {
            v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    private void setReady(boolean ready) {
        this.ready = ready;
    }

    private void removeFromParent() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void setType(GuideType type) {
        this.type = type;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Until showOn marks the view ready, nothing is painted beyond the default drawing.
        if (!ready) {
            return;
        }

        if (bitmap == null || canvas == null) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            // width and height come from onMeasure and must both be above zero, because
            // createBitmap rejects empty sizes.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            this.canvas = new Canvas(bitmap);
        }

        // Clearing first resets every pixel, so each frame's fill starts from transparent pixels
        // instead of blending over the previous frame.
        this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        this.canvas.drawColor(0xC02A2C3A);

        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    private boolean ready;

    private void showOn(Activity activity) {
        setReady(true);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this);
        handler.postDelayed(new ClubGuideShowRunnable(this), 200);
    }

    public void dismiss() {
        setVisibility(View.GONE);
        removeFromParent();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 由于在事件传递的时候，如果子view没有处理ACTION_DOWN Down事件，本层以及之后的事件都不会被处理
        // 这里返回true可以防止这种现象发生
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            // Returning true for ACTION_DOWN keeps the rest of each gesture coming to the overlay,
            // so views underneath receive no taps.
            case MotionEvent.ACTION_UP:
                return true;
        }
        return super.onTouchEvent(event);
    }

    public static class ClubGuideBuilder {
        private Activity activity;
        private ClubGuideView guideView;

        public ClubGuideBuilder(Activity activity) {
            this.activity = activity;
            this.guideView = new ClubGuideView(activity);
        }

        /**
         * The type is only stored on the view, so it must be set before show() to be in place when
         * the overlay appears.
         */
        public ClubGuideBuilder withType(GuideType type){
            guideView.setType(type);
            return this;
        }

        public ClubGuideView show() {
            getGuideView().showOn(activity);
            return guideView;
        }

        public ClubGuideView getGuideView() {
            return guideView;
        }
    }


}
