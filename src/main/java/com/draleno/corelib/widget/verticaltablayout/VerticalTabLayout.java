/*
 * Keeps a vertical LinearLayout of QTabView tabs inside a ScrollView and tracks one selected
 * index. setTabAdapter rebuilds every tab from the adapter and wires each tab's click to select
 * with notification on, then checks tab 0 silently. setTabSelected reaches the same select without
 * notification. select unchecks the previous tab, checks the new one, scrolls it into view, then
 * tells the listeners.
 */
package com.draleno.corelib.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling column of tabs built from a {@link TabAdapter}; the first tab starts selected. A tap
 * selects a tab and tells the listeners (onTabReselected when it was selected already).
 */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout container;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private TabAdapter adapter;
    /**
     * Index of the checked tab, or -1 when none.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fills the viewport so a short column of tabs still stretches to the layout's full
        // height.
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        this.adapter = adapter;
        container.removeAllViews();
        // Reset so select neither unchecks nor compares against an index from the old tab list.
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            QTabView tab = new QTabView(getContext());
            // getTab wins when non-null, and is then called twice; a TabInfo is a TabTitle, so
            // either fits one variable.
            QTabView.TabTitle title = adapter.getTab(i) != null ? adapter.getTab(i) : adapter.getTitle(i);
            tab.setTitle(title);
            if (adapter.getIconRes(i) != 0) {
                tab.setIcon(adapter.getIconRes(i));
            }
            if (adapter.getBackground(i) != 0) {
                tab.setBackgroundResource(adapter.getBackground(i));
            }
            // Captured per iteration so each click handler selects its own index.
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position, true);
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (adapter.getCount() > 0) {
            // Silent, so listeners added before the adapter are not called for the initial tab.
            select(0, false);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Selects the tab without telling the listeners, e.g. to follow the page shown.
     */
    public void setTabSelected(int position) {
        select(position, false);
    }

    public TabView getTabAt(int position) {
        return (TabView) container.getChildAt(position);
    }

    private void select(int position, boolean notify) {
        TabView tab = getTabAt(position);
        // Out-of-range positions, -1 included, give null from getChildAt and are ignored.
        if (tab == null) {
            return;
        }
        // Computed before selected is overwritten; a tap on the already checked tab yields
        // onTabReselected.
        boolean reselected = position == selected;
        if (selected >= 0 && getTabAt(selected) != null) {
            getTabAt(selected).setChecked(false);
        }
        tab.setChecked(true);
        selected = position;
        // Asks the ScrollView to scroll the tab into view.
        requestChildFocus(container, tab);
        if (notify) {
            // Iterates a copy so a listener may add listeners during the callback without a
            // ConcurrentModificationException.
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                if (reselected) {
                    listener.onTabReselected(tab, position);
                } else {
                    listener.onTabSelected(tab, position);
                }
            }
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
