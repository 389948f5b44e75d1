/*
 * A NestedScrollView that holds a needScroll flag, which callers can set, along with fields for
 * the last and down touch coordinates and the system touch slop. Touch interception is passed
 * unchanged to NestedScrollView.
 */
package com.tordalio.fansclub;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * description 判断是否需要ScrollView滚动
 */
public class JudgeNestedScrollView extends NestedScrollView {

    private boolean needScroll = true;
    private float lastY;
    private float downY;
    private float downX;
    private float lastX;

    private int touchSlop;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    public JudgeNestedScrollView(Context context) {
        super(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Touch slop is the distance in pixels, scaled for screen density, that a touch must
        // travel before it counts as a scroll. Only this constructor reads it; the other two leave
        // it at 0.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
