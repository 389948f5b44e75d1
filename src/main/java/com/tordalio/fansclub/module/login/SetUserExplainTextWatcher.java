/*
 * A TextWatcher whose only work is in afterTextChanged. That method hands the field's Editable to
 * the activity's onTextChangedExplain after each change.
 */
package com.tordalio.fansclub.module.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards each finished edit of the explain field to the activity (the binding of onTextChangedExplain).
 */
class SetUserExplainTextWatcher implements TextWatcher {
    /**
     * Held but never read here.
     */
    final SetUserExplainActivity_ViewBinding binding;
    final SetUserExplainActivity target;

    SetUserExplainTextWatcher(SetUserExplainActivity_ViewBinding binding, SetUserExplainActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s is the field's live Editable. Any change the activity makes to it runs this watcher
        // again, re-entering this method.
        target.onTextChangedExplain(s);
    }
}
