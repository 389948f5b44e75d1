/*
 * Connects the rv_nearby view of the inflated layout to the fragment's rvNearby field and clears
 * it on unbind. The lookup throws if the view is missing or is not an LRecyclerView.
 */
package com.tordalio.fansclub.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class FindNearFragment_ViewBinding implements Unbinder {
    private FindNearFragment target;

    @UiThread
    public FindNearFragment_ViewBinding(FindNearFragment target, View source) {
        this.target = target;

        target.rvNearby = Utils.findRequiredViewAsType(source, R.id.rv_nearby, "field 'rvNearby'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindNearFragment target = this.target;
        // Guards against a second unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvNearby = null;
    }
}
