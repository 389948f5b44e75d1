/*
 * Builds one tab as a frame holding a centred TextView whose text and colours come from a
 * TabTitle. setChecked records the choice in the view's selected flag and repaints the text in the
 * matching colour. TabTitle is an immutable text-plus-two-colours value made through its Builder.
 * TabInfo is a TabTitle made by a second builder that delegates to a TabTitle.Builder and copies
 * its result. Colours only apply once a title is set, because setChecked leaves the colour alone
 * while title is null.
 */
package com.draleno.corelib.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text tab: its title in the selected colour when checked and the normal colour otherwise.
 */
public class QTabView extends TabView {
    private final TextView titleView;
    private TabTitle title;

    public QTabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // 12 dp in pixels, truncated by the cast: density 2.0 gives 24 px on each side, density
        // 1.5 gives 18.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public QTabView setTitle(TabTitle title) {
        this.title = title;
        // A null title shows empty text and keeps the TextView's current colour, since setChecked
        // only colours when a title exists.
        titleView.setText(title != null ? title.content : "");
        // Reapplies the current selected state so the new title's colours show at once; a tab
        // checked before it had a title gets its selected colour here.
        setChecked(isSelected());
        return this;
    }

    public QTabView setIcon(int iconRes) {
        // The icon sits above the text as the top compound drawable; passing 0 removes any icon
        // set before.
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        return this;
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void setChecked(boolean checked) {
        // The View selected flag is the only record of the checked state, and setTitle reads it
        // back.
        setSelected(checked);
        if (title != null) {
            titleView.setTextColor(checked ? title.selectedColor : title.normalColor);
        }
    }

    /**
     * A tab's text with its selected and normal colours.
     */
    public static class TabTitle {
        final String content;
        final int selectedColor;
        final int normalColor;

        TabTitle(String content, int selectedColor, int normalColor) {
            this.content = content;
            this.selectedColor = selectedColor;
            this.normalColor = normalColor;
        }

        public static class Builder {
            private String content = "";
            private int selectedColor = Color.BLACK;
            private int normalColor = Color.GRAY;

            public Builder(Context context) {
            }

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                this.selectedColor = selectedColor;
                this.normalColor = normalColor;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(content, selectedColor, normalColor);
            }
        }
    }

    /**
     * A tab's title and colours, built under the names the category screens use.
     */
    public static class TabInfo extends TabTitle {
        TabInfo(String content, int selectedColor, int normalColor) {
            super(content, selectedColor, normalColor);
        }

        public static class Builder {
            private final TabTitle.Builder title;

            public Builder(Context context) {
                title = new TabTitle.Builder(context);
            }

            public Builder setTitle(String title) {
                this.title.setContent(title);
                return this;
            }

            public Builder setColors(int selectedColor, int normalColor) {
                title.setTextColor(selectedColor, normalColor);
                return this;
            }

            public TabInfo build() {
                // Builds a plain TabTitle first and copies its three fields, so the
                // TabTitle.Builder defaults (empty text, black, gray) hold here too.
                TabTitle built = title.build();
                return new TabInfo(built.content, built.selectedColor, built.normalColor);
            }
        }
    }

    /**
     * A tab's icon; no screen supplies one.
     */
    public static class TabIcon {
    }

    /**
     * A tab's badge; no screen supplies one.
     */
    public static class Badge {
    }
}
