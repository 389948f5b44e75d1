/*
 * Reacts to edits in the search field. It bolds non-empty text, and it either shows the history
 * when the field is empty or schedules a debounced search as message 1 on the activity's handler.
 */
package com.tordalio.fansclub.module.search;

import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
        TextPaint paint = activity.etSearch.getPaint();
        // Empty text also resets the pager to its first page without animation.
        if (!TextUtils.isEmpty(activity.etSearch.getText().toString())) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
            activity.vpSearch.setCurrentItem(0, false);
        }
        // Any pending search is dropped first; typing "a" and then "b" 200 ms later leaves one
        // search for "ab", which runs 500 ms after the "b".
        if (activity.mHandler.hasMessages(1)) {
            activity.mHandler.removeMessages(1);
        }
        if (TextUtils.isEmpty(s)) {
            activity.miSearch.setVisibility(View.GONE);
            activity.vpSearch.setVisibility(View.GONE);
            activity.showHistory();
        } else {
            // debounce: run the search once typing pauses
            activity.mHandler.sendEmptyMessageDelayed(1, 500);
        }
            }

    private CharSequence lastText;

    @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
        lastText = s;
            }
        }
