/*
 * Passes each debounced click on a group-type view to the activity's typeOnclick with the clicked
 * view. Rapid repeat taps are dropped by ButterKnife's debouncing base class before they reach the
 * activity.
 */
package com.tordalio.fansclub.module.im.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateGroupTypeClickListener extends DebouncingOnClickListener {
    final CreateGroupTalksActivity_ViewBinding binding;
    final CreateGroupTalksActivity activity;

    CreateGroupTypeClickListener(CreateGroupTalksActivity_ViewBinding binding, CreateGroupTalksActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.typeOnclick(view);
    }
}
