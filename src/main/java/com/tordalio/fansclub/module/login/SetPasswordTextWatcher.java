/*
 * A TextWatcher whose only work is in afterTextChanged. That method calls the activity's
 * onTextChangedSetPassword, with no arguments, after each change to the field.
 */
package com.tordalio.fansclub.module.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards each finished edit of the password field to the activity (the binding of onTextChangedSetPassword).
 */
class SetPasswordTextWatcher implements TextWatcher {
    /**
     * Held but never read here.
     */
    final SetPasswordActivity_ViewBinding binding;
    final SetPasswordActivity target;

    SetPasswordTextWatcher(SetPasswordActivity_ViewBinding binding, SetPasswordActivity target) {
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
        // Runs once the Editable already holds the new text, and also for changes made by code
        // such as setText.
        target.onTextChangedSetPassword();
    }
}
