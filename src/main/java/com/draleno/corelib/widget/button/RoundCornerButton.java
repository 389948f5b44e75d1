/*
 * Gives a button a white, rounded background with a grey outline unless its layout sets
 * android:background, and keeps its text case as written.
 */
package com.draleno.corelib.widget.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button whose default background is a rounded rectangle (corners of half its height); a
 * background set later replaces it.
 */
public class RoundCornerButton extends AppCompatButton {

    public RoundCornerButton(Context context) {
        super(context);
        init(null);
    }

    public RoundCornerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Only the android-namespace background attribute in the layout tag is checked; a
        // background from a style or theme does not count.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.WHITE);
            shape.setStroke(1, Color.LTGRAY);
            // 100dp in pixels, for example 300 at density 3; the stroke is 1 pixel wide.
            shape.setCornerRadius(getResources().getDisplayMetrics().density * 100);
            setBackground(shape);
        }
        setAllCaps(false);
    }
}
