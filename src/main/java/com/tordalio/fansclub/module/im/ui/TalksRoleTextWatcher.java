package com.tordalio.fansclub.module.im.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards the finished text of the team role field to the activity, as the binding of
 * onTextChangedTalksRole asks; the binding reference is held but never read here.
 */
class TalksRoleTextWatcher implements TextWatcher {
    final CreateGroupTalksActivity_ViewBinding binding;
    final CreateGroupTalksActivity activity;

    TalksRoleTextWatcher(CreateGroupTalksActivity_ViewBinding viewBinding, CreateGroupTalksActivity createGroupTalksActivity) {
        this.binding = viewBinding;
        this.activity = createGroupTalksActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires on any change to the role field, typed or set from code, with its full current
        // text.
        activity.onTextChangedTalksRole(s);
    }
}
