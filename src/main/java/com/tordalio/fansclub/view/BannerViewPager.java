/*
 * ViewPager whose swiping can be switched off with setScrollable. While it is disabled, or while
 * no page views are attached at item 0, it neither intercepts nor handles touches, so they go back
 * up to the parent.
 */
package com.tordalio.fansclub.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BannerViewPager extends ViewPager {

    private boolean scrollable = true;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return false;
        } else {
            // getChildCount counts attached page views, so an empty pager at position 0 returns
            // false here and never reaches the ViewPager touch logic.
            if (getCurrentItem() == 0 && getChildCount() == 0) {
                return false;
            } else {
                return super.onInterceptTouchEvent(ev);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return false;
        } else {
            if (getCurrentItem() == 0 && getChildCount() == 0) {
                return false;
            } else {
                return super.onTouchEvent(ev);
            }
        }
    }
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
