/*
 * Forwards a click to CreateGroupTalksActivity.typeOnclick with the clicked view, the same as
 * TypeClickListener. As a DebouncingOnClickListener from Butter Knife, it ignores rapid repeat
 * clicks until it re-enables itself.
 */
package com.tordalio.fansclub.module.im.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TypeClickListenerTwo extends DebouncingOnClickListener {
    final CreateGroupTalksActivity_ViewBinding binding;
    final CreateGroupTalksActivity activity;

    TypeClickListenerTwo(CreateGroupTalksActivity_ViewBinding viewBinding, CreateGroupTalksActivity createGroupTalksActivity) {
        this.binding = viewBinding;
        this.activity = createGroupTalksActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.typeOnclick(view);
    }
}
