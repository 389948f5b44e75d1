package com.draleno.corelib.widget.verticaltablayout;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * One tab of a {@link VerticalTabLayout}.
 */
public abstract class TabView extends FrameLayout {

    /**
     * There is no AttributeSet constructor, so a tab cannot be inflated from XML.
     */
    public TabView(Context context) {
        super(context);
    }

    /**
     * Shows the tab as the selected one or not.
     */
    public abstract void setChecked(boolean checked);
}
