/*
 * Reacts to edits in SearchCodeActivity's search field. Each change hides llNone, then either
 * shows rlStart with a prompt quoting the text or hides rlStart when the field is empty.
 */
package com.tordalio.fansclub.module.search;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchCodeTextWatcher implements TextWatcher {
    final SearchCodeActivity activity;

    SearchCodeTextWatcher(SearchCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(Editable s) {
        activity.llNone.setVisibility(View.GONE);
        if (s.length() > 0) {
            activity.rlStart.setVisibility(View.VISIBLE);
            // The typed text goes in full-width quotes after the fixed prefix, so abc gives
            // 进入群聊“abc”.
            activity.tvHint.setText("进入群聊" + "“" + s.toString() + "”");
        } else {
            activity.rlStart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
