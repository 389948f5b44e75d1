/*
 * Turns a horizontal ViewPager into a vertical one in two halves. VerticalTransformer cancels each
 * page's horizontal slide and moves it by the same fraction of its height. swapXY rescales touch
 * coordinates so vertical motion reaches the pager as horizontal motion.
 */
package com.draleno.corelib.widget.verticaltablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager whose pages move up and down: each page is shifted from the horizontal track to a
 * vertical one after any page transformer given runs, and vertical drags are read as the
 * horizontal drags the pager understands.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Installs the vertical shift even when no transformer is ever set.
        super.setPageTransformer(true, new VerticalTransformer(null));
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        // The given transformer runs first inside the wrapper, whose translations then overwrite
        // its X and Y.
        super.setPageTransformer(reverseDrawingOrder, new VerticalTransformer(transformer));
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            // Scales rather than swapping raw values: on a 1080x1920 pager, a touch at (540, 480)
            // becomes (480/1920*1080, 540/1080*1920) = (270, 960).
            ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Applying the mapping twice returns the original point, so this restores the event's
        // coordinates for the children.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    private static final class VerticalTransformer implements PageTransformer {
        private final PageTransformer inner;

        VerticalTransformer(PageTransformer inner) {
            this.inner = inner;
        }

        @Override
        public void transformPage(View page, float position) {
            if (inner != null) {
                inner.transformPage(page, position);
            }
            // position is the page's offset in page widths (-1 left, 0 shown, 1 right); this
            // cancels the horizontal placement and moves the page that many heights.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
        }
    }
}
