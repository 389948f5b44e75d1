/*
 * A PopupWindow configured through its Builder. The Builder collects settings in
 * PopupController.Params, and build creates the popup, applies the params to its controller, tells
 * the listener about an inflated layout and measures the content. The controller owns the content
 * view, so getWidth and getHeight return that view's measured size rather than the size set on the
 * window. dismiss sets the host window's alpha back to 1.0 after closing, which undoes any
 * dimming.
 */
package com.tordalio.fansclub.module.popup;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.PopupWindow;

public class CustomPopup extends PopupWindow {

    final PopupController controller;

    /**
     * UNSPECIFIED in both directions lets the view take its natural size with no limit. getWidth
     * and getHeight read back the result.
     */
    public static void  measure(View contentView){
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    public void dismiss(){
        super.dismiss();
        // Runs on every dismiss, whether or not a dim was set. setWindowAlpha needs the context to
        // be an Activity.
        controller.setWindowAlpha(1.0f);
    }

    @Override
    public int getHeight() {

        // Reflects the last measure pass, which build performs once.
        return this.controller.contentView.getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        return this.controller.contentView.getMeasuredWidth();
    }

    /**
     * Private, so popups are created only through Builder.build.
     */
    private CustomPopup(Context context) {
        controller = new PopupController(context, this);
    }

    public static class Builder {
        private final PopupController.Params params;

        private PopupShowListener listener;

        public Builder(Context context) {
            params = new PopupController.Params(context);
        }


        /**
         * setCustomView and setContentLayout clear each other, so whichever is called last wins.
         */
        public Builder setCustomView(View contentView) {
            params.customView = contentView;
            params.layoutRes = 0;
            return this;
        }

        public Builder setContentLayout(@LayoutRes int contentRes) {
            params.customView = null;
            params.layoutRes = contentRes;
            return this;
        }

        public Builder setShowListener(PopupShowListener listener) {
            this.listener = listener;
            return this;
        }
        public Builder setSize(int width, int height) {
            params.width = width;
            params.height = height;

            return this;
        }

        /**
         * Also sets a flag, so dimming is applied only when this was called.
         */
        public Builder setDimAmount(float dimAmount) {
            params.hasDimAmount = true;
            params.dimAmount = dimAmount;
            return this;
        }


        public Builder setOutsideTouchable(boolean outsideTouchable) {
            params.focusable = outsideTouchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            params.hasAnimStyle = true;
            params.animStyle = animationStyle;
            return this;
        }

        /**
         * apply throws IllegalArgumentException when neither a custom view nor a layout was given.
         * The listener is called only for layout content: for example,
         * setContentLayout(R.layout.x) with a listener leads to onContentInflated(inflated view,
         * R.layout.x). A custom view triggers no call.
         */
        public CustomPopup build() {
            CustomPopup mPopup = new CustomPopup(params.context);
            params.apply(mPopup.controller);
            if (listener != null && params.layoutRes != 0) {
                listener.onContentInflated(mPopup.controller.contentView, params.layoutRes);
            }
            // Measured last, after apply has set the content view, so getWidth and getHeight have
            // values as soon as build returns.
            measure(mPopup.controller.contentView);

            return mPopup;

        }

    }



    public interface PopupShowListener {
        void onContentInflated(View contentView, @LayoutRes int contentLayoutRes);
    }


}
