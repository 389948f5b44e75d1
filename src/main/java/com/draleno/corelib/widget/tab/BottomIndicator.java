/*
 * Builds a bottom tab bar from a ViewPager's pages and keeps it in step with paging. setViewPager
 * inflates one equal-width tab per adapter page and registers a page listener. While the user
 * swipes, onPageScrolled stores the position and offset and invalidates, and onDraw then blends
 * the icon alpha and title colour of the two tabs being crossed. onPageSelected snaps every tab to
 * its settled look, and tapping a tab jumps the pager to that page.
 */
package com.draleno.corelib.widget.tab;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draleno.corelib.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BottomIndicator extends LinearLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SELECTED = 1;
    public static final int STATE_DEFAULT = 0;

    private ArgbEvaluator colorEvaluator;
    /**
     * Titles and icon pairs are indexed by tab position. Each icon row holds the normal drawable
     * at STATE_DEFAULT (0) and the selected one at STATE_SELECTED (1).
     */
    private String[] titles = {"收货", "理货", "发货", "盘点"};
    private int[][] iconResources = {
            {R.drawable.ic_shouhuo_normal, R.drawable.ic_shouhuo_selected},
            {R.drawable.ic_lihuo_normal, R.drawable.ic_lihuo_selected},
            {R.drawable.ic_fahuo_normal, R.drawable.ic_fahuo_selected},
            {R.drawable.ic_pandian_normal, R.drawable.ic_pandian_selected}
    };
    public static final String DEFAULT_NORMAL_COLOR = "#ffffff";
    public static final String DEFAULT_SELECTED_COLOR = "#000000";
    private int lastPosition;
    private int selectedColor, normalColor;
    private ViewPager viewPager;
    private View[] tabViews;
    private float positionOffset;
    private int position;



    public BottomIndicator(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Blending runs only mid-swipe (offset above 0) and only when a next tab exists to blend
        // toward. Each tab is cast to a LinearLayout whose first child is the icon and whose
        // second is the title.
        if (getChildCount() > 0 && positionOffset > 0 && position < getChildCount() - 1) {
            View currentTab = getChildAt(position);
            View nextTab = getChildAt(position + 1);

            View icon1 = ((LinearLayout) currentTab).getChildAt(0);
            View icon2 = ((LinearLayout) nextTab).getChildAt(0);

            View text1 = ((LinearLayout) currentTab).getChildAt(1);
            View text2 = ((LinearLayout) nextTab).getChildAt(1);
            // With offset 0.3 the current tab gets progress 0.3 (alpha 178, mostly selected) and
            // the next tab gets 0.7 (alpha 76), so the highlight moves along with the page.
            if (icon1 instanceof BottomIconView && icon2 instanceof BottomIconView) {
                ((BottomIconView) icon1).setProgress(positionOffset);
                ((BottomIconView) icon2).setProgress(1 - positionOffset);
            }

            // ArgbEvaluator returns selectedColor at fraction 0 and normalColor at 1, so the
            // current tab fades toward the normal colour while the next tab fades toward the
            // selected one.
            Integer color1 = (Integer) colorEvaluator.evaluate(positionOffset, selectedColor, normalColor);
            Integer color2 = (Integer) colorEvaluator.evaluate(1 - positionOffset, selectedColor, normalColor);

            if (text1 instanceof TextView && text2 instanceof TextView) {
                ((TextView) text1).setTextColor(color1);
                ((TextView) text2).setTextColor(color2);
            }
        }
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are removed first, so a null pager or a pager without an adapter leaves the bar
        // empty.
        removeAllViews();
        this.viewPager = viewPager;
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        PageChangeListener pageChangeListener = new PageChangeListener();
        this.viewPager.addOnPageChangeListener(pageChangeListener);

        // An exception while building the tabs, such as an icon that fails to decode, is printed
        // and ends the loop, leaving only the tabs added so far.
        try {
            initTabs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public BottomIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initTabs() throws Exception {
        PagerAdapter adapter = viewPager.getAdapter();
        TabClickListener tabClickListener = new TabClickListener();

        tabViews = new View[adapter.getCount()];
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing this view as parent without attaching yields LinearLayout LayoutParams,
            // which the cast below relies on.
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_tab, this, false);

            if (tabView == null) {
                throw new IllegalStateException("tabView is null.");
            }
            tabViews[i] = tabView;

            BottomIconView iconView = (BottomIconView) tabView.findViewById(R.id.bottom_tab_icon);
            iconView.setIcons(iconResources[i][STATE_DEFAULT], iconResources[i][STATE_SELECTED]);

            TextView titleView = (TextView) tabView.findViewById(R.id.bottom_tab_text);
            titleView.setText(titles[i]);

            LayoutParams lp = (LayoutParams) tabView.getLayoutParams();

            // Zero width with weight 1 splits the bar's width equally among the tabs.
            lp.width = 0;
            lp.weight = 1;

            tabView.setOnClickListener(tabClickListener);
            addView(tabView);

            // Only the pager's current page starts fully selected. The other icons keep their
            // initial alpha of 0 and show the normal bitmap.
            if (i == viewPager.getCurrentItem()) {
                iconView.setProgress(0);
                tabView.setSelected(true);
                titleView.setTextColor(selectedColor);
            }
        }
    }


    public BottomIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // onDraw blends the tab colours, so the bar draws even without a background.
        setWillNotDraw(false);
        initColors();
    }

    private void initColors() {
        this.colorEvaluator = new ArgbEvaluator();
        this.normalColor = Color.parseColor(DEFAULT_NORMAL_COLOR);
        this.selectedColor = Color.parseColor(DEFAULT_SELECTED_COLOR);
    }

    /**
     * Stores the swipe state that onDraw reads, and invalidate schedules that redraw.
     */
    private void updateScroll(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        if (positionOffset == 0 && lastPosition != this.position) {
            lastPosition = this.position;
        }

        invalidate();
    }


    private class TabClickListener implements OnClickListener {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            for (int i = 0; i < getChildCount(); i++) {
                if (v == getChildAt(i)) {
                    // Jumps without smooth scrolling, and the pager's selection change then
                    // reaches onPageSelected.
                    viewPager.setCurrentItem(i, false);
                    return;
                }
            }
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Last scroll state reported by the pager. onPageSelected reads it to tell a settled
         * change from one still animating.
         */
        private int scrollState;

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            updateScroll(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // Every tab is reset: the selected one to progress 0 and selectedColor, and the rest
            // to progress 1 and normalColor.
            for (int i = 0; i < getChildCount(); i++) {
                BottomIconView iconView = (BottomIconView) tabViews[i].findViewById(R.id.bottom_tab_icon);
                float progress = position == i ? 0 : 1;
                iconView.setProgress(progress);
                TextView titleView = (TextView) tabViews[i].findViewById(R.id.bottom_tab_text);
                titleView.setTextColor(position == i ? selectedColor : normalColor);
            }

            // When no scroll is running, as after a tab click, the offset is cleared to 0 so
            // onDraw stops blending.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                updateScroll(position, STATE_DEFAULT);
            }
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(position == i);
            }
        }

    }
}
