package com.draleno.corelib.widget.verticaltablayout;

/**
 * Supplies the tabs of a {@link VerticalTabLayout}. Only getCount is required; a tab's text and
 * colours come from getTab or, when that gives null, getTitle; getIconRes and getBackground give
 * drawable resources (0 for none).
 */
public interface TabAdapter {
    /**
     * Positions passed to the methods below run from 0 to getCount() - 1.
     */
    int getCount();

    /**
     * This is checked before getTitle, and a non-null result wins.
     */
    default QTabView.TabInfo getTab(int position) {
        return null;
    }

    default QTabView.TabTitle getTitle(int position) {
        return null;
    }

    default QTabView.TabIcon getIcon(int position) {
        return null;
    }

    default QTabView.Badge getBadge(int position) {
        return null;
    }

    default int getBadgePosition(int position) {
        return 0;
    }

    /**
     * A value of 0 means no icon; only non-zero ids are applied to the tab.
     */
    default int getIconRes(int position) {
        return 0;
    }

    default int getBackground(int position) {
        return 0;
    }
}
