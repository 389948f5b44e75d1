/*
 * Full-window overlay for a first-run guide, added on top of an activity's decor view.
 * NewUserGuideBuilder.show() first stores false under the "newUserJob" preference, then marks the
 * view ready, adds it and posts a NewUserGuideShowRunnable 200 ms later. The view starts invisible
 * and registers a NewUserGuideLayoutListener when created. After that, each draw fills an
 * offscreen bitmap sized by the last measure with a fixed colour and copies it to the screen;
 * dismiss hides the view and detaches it.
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

import com.draleno.corelib.util.PreferenceHelper;

public class NewUserGuideView extends RelativeLayout {

    private int width;
    private int height;
    private Bitmap bitmap;
    private Canvas canvas;
    private Handler handler;

    public NewUserGuideView(Context context) {
        super(context);
        setup(context);
    }

    public NewUserGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public NewUserGuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NewUserGuideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context);
    }

    private void setup(Context context) {
        // A ViewGroup skips onDraw unless this flag is cleared, and the overlay paints only in
        // onDraw.
        setWillNotDraw(false);
        setVisibility(View.INVISIBLE);
        handler = new Handler();
        getViewTreeObserver()
                .addOnGlobalLayoutListener(new NewUserGuideLayoutListener(this, context));
    }

    public static void removeLayoutListener(final View v, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        // removeOnGlobalLayoutListener requires API level 16 or higher.
        v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    private void setReady(boolean ready) {
        this.ready = ready;
    }

    private void removeFromParent() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!ready) {
            return;
        }

        if (bitmap == null || canvas == null) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            // Sized from the values onMeasure stored; both must be positive, or createBitmap
            // throws.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            this.canvas = new Canvas(bitmap);
        }

        // The clear runs first so each frame's fill starts from fully transparent pixels instead
        // of blending over the previous frame.
        this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        this.canvas.drawColor(0xC02A2C3A);

        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    private boolean ready;

    private void showOn(Activity activity) {
        setReady(true);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this);
        // The runnable is posted on the handler created in setup, so it runs on that thread's
        // Looper after 200 ms.
        handler.postDelayed(new NewUserGuideShowRunnable(this), 200);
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
            case MotionEvent.ACTION_UP:
                // Consuming ACTION_DOWN makes this overlay the target for the rest of each
                // gesture, so taps do not reach the views beneath it.
                return true;
        }
        return super.onTouchEvent(event);
    }

    public static class NewUserGuideBuilder {
        private Activity activity;
        private NewUserGuideView guideView;

        public NewUserGuideBuilder(Activity activity) {
            this.activity = activity;
            this.guideView = new NewUserGuideView(activity);
        }

        public NewUserGuideView show() {
            // The flag is written as soon as show() is called, before the overlay is added to the
            // window.
            PreferenceHelper.put("newUserJob", false);
            getGuideView().showOn(activity);
            return guideView;
        }

        public NewUserGuideView getGuideView() {
            return guideView;
        }
    }


}
