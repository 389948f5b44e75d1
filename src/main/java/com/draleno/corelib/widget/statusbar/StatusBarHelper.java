package com.draleno.corelib.widget.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.draleno.corelib.util.DisplayUtils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Status bar styling. Screens pick one of three looks: transparent (content drawn under the bar),
 * a solid colour, or hidden (full screen); and an icon colour, dark (for light backgrounds, the
 * default) or light. The icon colour chosen for an activity is remembered and applied again by
 * the apply methods and after full screen ends. Views at the top of a transparent screen get the
 * bar's height as extra top padding.
 */
public class StatusBarHelper {
    /**
     * Weak keys, so a remembered choice never keeps a finished activity alive; a missing entry
     * means dark icons.
     */
    private static final Map<Activity, Boolean> DARK_ICONS = new WeakHashMap<>();
    /**
     * Weak keys as well; a new view, such as one after the activity is recreated, is padded again.
     */
    private static final Map<View, Boolean> PADDED = new WeakHashMap<>();

    // ---- transparent bar, content drawn beneath it ----

    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would override the colour set below, and drawing bar backgrounds is
        // what lets setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // Existing flags are kept; these two let the layout extend under the bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Sets the icon colour remembered for this activity, dark by default.
        applyStyle(activity);
    }

    /**
     * This and the aliases below, up to setup, only call setTransparent.
     */
    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        setTransparent(activity);
    }

    public static void makeStatusBarTransparent(Activity activity) {
        setTransparent(activity);
    }

    public static void transparentStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void initStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void prepareStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setup(Activity activity) {
        setTransparent(activity);
    }

    // ---- solid bar ----

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // Content goes back below the bar; LAYOUT_STABLE, if set, stays.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(color);
        applyStyle(activity);
    }

    /**
     * A white bar with dark icons.
     */
    public static void setupStatusBar(Activity activity) {
        // Recorded before setColor, whose applyStyle reads it.
        DARK_ICONS.put(activity, true);
        setColor(activity, Color.WHITE);
    }

    public static void setStatusBar(Activity activity) {
        setupStatusBar(activity);
    }

    // ---- icon colour ----

    /**
     * Dark icons, for a light background.
     */
    public static void setLightMode(Activity activity) {
        // Remembered first, so later apply calls and restoreStatusBar keep dark icons.
        DARK_ICONS.put(activity, true);
        applyStyle(activity);
    }

    public static void setDarkText(Activity activity) {
        setLightMode(activity);
    }

    public static void useDarkIcons(Activity activity) {
        setLightMode(activity);
    }

    public static void setStatusBarDark(Activity activity) {
        setLightMode(activity);
    }

    /**
     * Dark icons for the collapsed (light) header.
     */
    public static void setCollapsedStyle(Activity activity) {
        setLightMode(activity);
    }

    /**
     * Light icons, for a dark background.
     */
    public static void setLightText(Activity activity) {
        // Remembered, so later apply calls and restoreStatusBar keep light icons.
        DARK_ICONS.put(activity, false);
        applyStyle(activity);
    }

    public static void useLightIcons(Activity activity) {
        setLightText(activity);
    }

    /**
     * Light icons over the expanded (image) header.
     */
    public static void setExpandedStyle(Activity activity) {
        setLightText(activity);
    }

    /**
     * Applies the icon colour chosen for the activity (dark unless light was chosen).
     */
    public static void applyStyle(Activity activity) {
        // The light status bar flag exists from Android 6; earlier versions keep the system's
        // icons whatever was chosen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only an explicit false gives light icons.
        if (!Boolean.FALSE.equals(DARK_ICONS.get(activity))) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void applyStatusBarStyle(Activity activity) {
        applyStyle(activity);
    }

    public static void applyStatusBar(Activity activity) {
        applyStyle(activity);
    }

    public static void applyStatusBarColor(Activity activity) {
        applyStyle(activity);
    }

    public static void apply(Activity activity) {
        applyStyle(activity);
    }

    // ---- full screen ----

    public static void setFullScreen(Activity activity) {
        // Only hides the bar; the transparent or solid look stays set for when it returns.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Shows the bar again after full screen, with the activity's icon colour.
     */
    public static void restoreStatusBar(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        applyStyle(activity);
    }

    public static void restore(Activity activity) {
        restoreStatusBar(activity);
    }

    // ---- room for the bar ----

    /**
     * Moves the view's content down by the bar's height (once per view), growing a fixed-height
     * view by the same amount.
     */
    public static void setPaddingTop(Activity activity, View view) {
        if (view == null || PADDED.containsKey(view)) {
            return;
        }
        PADDED.put(view, true);
        int statusBarHeight = DisplayUtils.getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed height grows, since match_parent and wrap_content are negative; e.g. 168 px
        // plus a 72 px bar gives 240.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        // Padding, not margin, so a background still reaches the top edge under the bar.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void fitToolbar(Activity activity, View toolbar) {
        setPaddingTop(activity, toolbar);
    }

    public static void setToolbarPadding(Activity activity, View toolbar) {
        setPaddingTop(activity, toolbar);
    }

    public static void fitStatusBarHeight(Activity activity, View view) {
        setPaddingTop(activity, view);
    }
}
