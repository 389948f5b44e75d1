/*
 * Same debounced forwarding as the other group-type listener: every accepted click calls the
 * activity's typeOnclick with the tapped view, so the activity tells the views apart.
 */
package com.tordalio.fansclub.module.im.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateGroupTypeClickListener2 extends DebouncingOnClickListener {
    final CreateGroupTalksActivity_ViewBinding binding;
    final CreateGroupTalksActivity activity;

    CreateGroupTypeClickListener2(CreateGroupTalksActivity_ViewBinding binding, CreateGroupTalksActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.typeOnclick(view);
    }
}
