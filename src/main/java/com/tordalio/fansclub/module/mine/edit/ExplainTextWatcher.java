/*
 * Keeps the signature field within 30 characters: it bolds non-empty text, shows a "count/30"
 * counter that turns red from 30, and cuts back any input that goes past 30.
 */
package com.tordalio.fansclub.module.mine.edit;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.tordalio.fansclub.R;

class ExplainTextWatcher implements TextWatcher {

    final EditInfoActivity activity;

    ExplainTextWatcher(EditInfoActivity activity) {
        this.activity = activity;
    }

    private CharSequence lastText;//当前文本
    private int selectionStart;//光标开始位置
    private int selectionEnd;//光标结束位置

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Kept so that afterTextChanged can read the latest length; this runs before
        // afterTextChanged for the same edit.
        lastText = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        TextPaint textPaint = activity.etEditExplain.getPaint();
        String text = activity.etEditExplain.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            textPaint.setFakeBoldText(true);
        } else {
            textPaint.setFakeBoldText(false);
        }
        selectionStart = activity.etEditExplain.getSelectionStart();
        selectionEnd = activity.etEditExplain.getSelectionEnd();
        // Example: 12 characters shows "12/30" in the normal color, and 30 shows "30/30" in red.
        activity.tvEditExplainNum.setText(lastText.length() + "/30");


        if (lastText.length() >= 30) {
            activity.tvEditExplainNum.setTextColor(ContextCompat.getColor(activity, R.color.red));
        } else {
            activity.tvEditExplainNum.setTextColor(ContextCompat.getColor(activity, R.color.text_normal));
        }

        if (lastText.length() > 30) {
            activity.showToast("你输入的字数已经超过了限制！");

            // Removes from one before the selection start to the selection end, which with a plain
            // cursor is the character just typed.
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            // setText runs this watcher again on the shortened text, which refreshes the counter
            // and its color.
            activity.etEditExplain.setText(s);
            activity.etEditExplain.setSelection(tempSelection);
        }
    }
}
