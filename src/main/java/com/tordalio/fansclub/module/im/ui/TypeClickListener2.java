/*
 * ButterKnife click binding for the group edit screen that forwards a clicked type view to
 * typeOnclick.
 */
package com.tordalio.fansclub.module.im.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TypeClickListener2 extends DebouncingOnClickListener {
    final EditGroupTalksActivity_ViewBinding binding;
    final EditGroupTalksActivity activity;

    TypeClickListener2(EditGroupTalksActivity_ViewBinding binding, EditGroupTalksActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // This runs only for clicks that the debouncing base lets through.
        activity.typeOnclick(view);
    }
}
