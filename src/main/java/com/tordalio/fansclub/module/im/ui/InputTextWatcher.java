package com.tordalio.fansclub.module.im.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button only while the input holds text. The notice (type 2) has no clear button,
 * so it is left hidden there.
 */
class InputTextWatcher implements TextWatcher {
    final InputTextActivity activity;

    InputTextWatcher(InputTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.type != 2) {
            // INVISIBLE keeps the button's space while it is hidden.
            activity.ivClear.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
