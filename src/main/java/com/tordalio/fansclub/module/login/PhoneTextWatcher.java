/*
 * A TextWatcher whose only work is in afterTextChanged. That method calls the fragment's
 * onTextChangedRegister with no arguments after each change to the field.
 */
package com.tordalio.fansclub.module.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards each finished edit of the phone field to the fragment (the binding of onTextChangedRegister).
 */
class PhoneTextWatcher implements TextWatcher {
    /**
     * Held but never read here.
     */
    final MessageLoginFragment_ViewBinding binding;
    final MessageLoginFragment target;

    PhoneTextWatcher(MessageLoginFragment_ViewBinding binding, MessageLoginFragment target) {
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
        target.onTextChangedRegister();
    }
}
