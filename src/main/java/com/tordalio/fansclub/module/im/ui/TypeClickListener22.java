/*
 * ButterKnife click binding on the group edit screen that passes the clicked type view on to
 * typeOnclick.
 */
package com.tordalio.fansclub.module.im.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TypeClickListener22 extends DebouncingOnClickListener {
    final EditGroupTalksActivity_ViewBinding binding;
    final EditGroupTalksActivity activity;

    TypeClickListener22(EditGroupTalksActivity_ViewBinding binding, EditGroupTalksActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // This runs only for clicks that the debouncing base does not drop.
        activity.typeOnclick(view);
    }
}
