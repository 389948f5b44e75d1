/*
 * Applies popup settings to one PopupWindow and keeps the content view it shows. Params holds what
 * the Builder collected, and apply pushes it in a fixed order: content first, then size, touch
 * behavior, optional dimming and optional animation. Content is either a custom view or a layout
 * resource that gets inflated; choosing one clears the other. setWindowAlpha changes the alpha of
 * the host activity's window, which is how dimming and its reset on dismiss work.
 */
package com.tordalio.fansclub.module.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupController {




    /**
     * Must be an Activity for setWindowAlpha, which casts it.
     */
    private Context context;
    /**
     * The view actually shown. It is package-visible so CustomPopup can measure it and read its
     * size.
     */
    View contentView;
    private View customView;
    private int layoutRes;
    private Window   window;


    private PopupWindow popup;



    PopupController(Context context, PopupWindow popup) {
        this.context = context;

        this.popup = popup;
    }



    private void setAnimationStyle(int animStyle) {
        this.popup.setAnimationStyle(animStyle);
    }


    /**
     * 弹出一个自定义的view
     */
    public void setCustomView(View customView) {
        this.customView = customView;
        this.layoutRes = 0;
        applyContent();
    }

    /**
     *  popup弹出一个资源布局， 和自定义的 customView 互斥
     */
    public void showLayout(int layoutRes) {
        this.customView = null;
        this.layoutRes = layoutRes;
        applyContent();
    }

    /**
     * layoutRes takes priority over customView. If neither is set, contentView keeps its previous
     * value, which may be null. Each layout call inflates a fresh view, so calling it again
     * replaces the shown view.
     */
    private void applyContent() {

        if (layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        } else if (customView != null) {
            contentView = customView;
        }
        this.popup.setContentView(contentView);
    }



    /**
     * popup 宽高
     */
    private void applySize(int width, int height) {

        // If either dimension is 0, both become WRAP_CONTENT. For example, setSize(300, 0) gives a
        // wrap-content popup, not one 300 wide, and an unset size of (0, 0) also wraps.
        if (width == 0||height== 0) {
            this.popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else{
            this.popup.setWidth(width);
            this.popup.setHeight(height);
        }

    }

    void setWindowAlpha(float alpha) {

        // The window is looked up on each call. An alpha of 1.0 is fully opaque, and lower values
        // make the whole activity window more transparent behind the popup.
        this.window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = this.window.getAttributes();
        params.alpha = alpha;
        this.window.setAttributes(params);
    }

    //设置外部是否可以点击
    private void applyFocusable(boolean focusable) {
        // On older Android versions, PopupWindow reacts to outside touches only when a background
        // is set, hence the transparent drawable.
        this.popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.popup.setOutsideTouchable(focusable);
        this.popup.setFocusable(focusable);
    }


    /**
     * 参数
     */
    static class Params {
        public Context context;

        public int layoutRes;

        public View customView;

        public int width;

        public int height;

        public float dimAmount;

        /**
         * Defaults to true, so the popup takes focus and reacts to outside touches unless told
         * otherwise.
         */
        public boolean focusable = true;

        /**
         * hasDimAmount and hasAnimStyle record whether a value was set, because 0 in dimAmount or
         * animStyle would otherwise look the same as unset.
         */
        public boolean hasDimAmount;

        public int animStyle;

        public boolean hasAnimStyle;

        public Params(Context context) {
            this.context = context;
        }

        public void apply(PopupController controller) {

            // customView is checked first, so it wins if both are set. The Builder setters already
            // clear the other one.
            if (customView != null) {
                controller.setCustomView(customView);
            } else {
                if (layoutRes != 0) {
                    controller.showLayout(layoutRes);
                } else {
                    throw new IllegalArgumentException("PopupView's contentView is null");
                }
            }


            controller.applySize(width, height);

            controller.applyFocusable(focusable);

            if (hasDimAmount) {
                controller.setWindowAlpha(dimAmount);
            }


            if (hasAnimStyle) {
                controller.setAnimationStyle(animStyle);
            }

        }

    }

}
