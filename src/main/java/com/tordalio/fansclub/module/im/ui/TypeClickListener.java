/*
 * Forwards a click to CreateGroupTalksActivity.typeOnclick with the clicked view. Because it
 * extends Butter Knife's DebouncingOnClickListener, rapid repeat clicks are ignored until the
 * listener re-enables itself.
 */
package com.tordalio.fansclub.module.im.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TypeClickListener extends DebouncingOnClickListener {
    final CreateGroupTalksActivity_ViewBinding binding;
    final CreateGroupTalksActivity activity;

    TypeClickListener(CreateGroupTalksActivity_ViewBinding viewBinding, CreateGroupTalksActivity createGroupTalksActivity) {
        this.binding = viewBinding;
        this.activity = createGroupTalksActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.typeOnclick(view);
    }
}
