/*
 * Watches the search field's editor actions and consumes the hardware Enter key.
 */
package com.tordalio.fansclub.module.search;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME actions deliver a null event
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // Returning true marks Enter as handled, so the field skips its default Enter
            // behaviour; every other action returns false and falls through.
            return true;
        }
        return false;
    }
}
