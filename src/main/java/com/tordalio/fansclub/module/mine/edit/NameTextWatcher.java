package com.tordalio.fansclub.module.mine.edit;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards each finished edit of the name field to the activity (the binding of onTextChangedName).
 */
class NameTextWatcher implements TextWatcher {
    final EditInfoActivity_ViewBinding binding;
    final EditInfoActivity target;

    NameTextWatcher(EditInfoActivity_ViewBinding binding, EditInfoActivity target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Only the finished edit matters, so the per-character callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once per change, including changes made through setText.
        target.onTextChangedName();
    }
}
