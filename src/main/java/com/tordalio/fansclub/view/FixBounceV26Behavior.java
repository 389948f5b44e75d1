/*
 * AppBarLayout behavior that uses reflection to swap its base class's fling scroller for one it
 * owns. During a non-touch nested scroll it can then stop the fling, and it ends the nested scroll
 * once the bar's offset is back at zero.
 */
package com.tordalio.fansclub.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class FixBounceV26Behavior extends AppBarLayout.Behavior {

    private OverScroller scroller;

    public FixBounceV26Behavior() {

    }

    private void initScroller(Context context) {
        // 如果不为null，说明已经初始化过了
        if (null != scroller) return;

        scroller = new OverScroller(context);

        try {
            // The field is looked up two classes above the runtime class. If the lookup or the
            // assignment fails, the base class keeps its own scroller and aborting this one has no
            // effect on it.
            Field declaredField = this.getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
            declaredField.setAccessible(true);
            declaredField.set(this, scroller);
        } catch (Exception e) {
        }
    }


    public FixBounceV26Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            if (scroller.computeScrollOffset()) {
                scroller.abortAnimation();
            }
            if (getTopAndBottomOffset() == 0) {
                ViewCompat.stopNestedScroll(target, type);
            }
        }
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
    }
}
