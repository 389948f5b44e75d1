/*
 * Wires four view fields of FindFragment from its inflated layout and releases them on unbind. The
 * constructor looks up the indicator, pager, notification container and unread-count text by id.
 * findRequiredViewAsType throws when an id is missing or the view has another type, so the layout
 * must contain all four. unbind nulls the same fields once and throws if called again.
 */
package com.tordalio.fansclub.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    @UiThread
    public FindFragment_ViewBinding(FindFragment target, View source) {
        this.target = target;

        target.miFind = Utils.findRequiredViewAsType(source, R.id.mi_find, "field 'miFind'", MagicIndicator.class);
        target.vpFind = Utils.findRequiredViewAsType(source, R.id.vp_find, "field 'vpFind'", ViewPager.class);
        target.flNotification = Utils.findRequiredViewAsType(source, R.id.fl_notification, "field 'flNotification'", FrameLayout.class);
        target.tvNoReadNum = Utils.findRequiredViewAsType(source, R.id.tv_no_read_num, "field 'tvNoReadNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.miFind = null;
        target.vpFind = null;
        target.flNotification = null;
        target.tvNoReadNum = null;
    }
}
