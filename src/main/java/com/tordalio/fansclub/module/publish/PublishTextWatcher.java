/*
 * Text watcher for the publish input that ignores the before- and during-change callbacks and
 * calls onTextChangedPublish on the target once each change has been applied.
 */
package com.tordalio.fansclub.module.publish;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards each finished edit of the text field to the activity (the binding of
 * onTextChangedPublish).
 */
class PublishTextWatcher implements TextWatcher {
    final PublishLastActivity_ViewBinding binding;
    final PublishLastActivity target;

    PublishTextWatcher(PublishLastActivity_ViewBinding binding, PublishLastActivity target) {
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
        // Runs after the Editable already holds the new text, so the activity reads the final
        // content. It fires on every change, including a programmatic setText.
        target.onTextChangedPublish();
    }
}
