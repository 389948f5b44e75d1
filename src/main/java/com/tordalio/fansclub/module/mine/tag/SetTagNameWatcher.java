/*
 * Keeps the tag-name input of SetTagActivity in step with its create button, length counter and
 * font weight. onTextChanged stores the live text and afterTextChanged then reads it, so they rely
 * on TextWatcher calling them in that order. Non-empty text enables creation, a name equal to an
 * existing adapter tag or empty text disables it, and text past twelve characters is cut back by
 * one character.
 */
package com.tordalio.fansclub.module.mine.tag;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.TagsBean;

import java.util.List;

class SetTagNameWatcher implements TextWatcher {
    private CharSequence currentText;
    private int selectionStart;
    private int selectionEnd;
    final SetTagActivity activity;

    SetTagNameWatcher(SetTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Kept for afterTextChanged, which reads its length and content.
        currentText = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        TextPaint paint = activity.etInputTag.getPaint();
        // Bold only while the field holds text.
        if (!TextUtils.isEmpty(activity.etInputTag.getText().toString())) {
            paint.setFakeBoldText(true);   // 设置字体加粗
        } else {
            paint.setFakeBoldText(false);  // 取消设置的加粗效果
        }
        selectionStart = activity.etInputTag.getSelectionStart();
        selectionEnd = activity.etInputTag.getSelectionEnd();
        // Counter shows the live length over twelve, e.g. five characters give 5/12.
        activity.tvEditInputNum.setText(currentText.length() + "/12");
        List<TagsBean> mTagBeans = activity.mTagAdapter.getItems();
        // Creation is enabled first; the loop below may turn it off again.
        if (currentText.length() > 0) {
            activity.isCreateTagClick = true;
            activity.btnCreateTag.setBackground(ContextCompat.getDrawable(activity, R.drawable.guanzhu_button_normal));
            activity.btnCreateTag.setTextColor(ContextCompat.getColor(activity, R.color.white));
            // On the first adapter tag equal to the text, the button gets the not-clickable look
            // and the method returns, so the counter colour and trimming below are skipped for a
            // duplicate name.
            for (int i = 0; i < mTagBeans.size(); i++) {
                if (mTagBeans.get(i).getTag().equals(currentText.toString())) {
                    activity.isCreateTagClick = false;
                    activity.btnCreateTag.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_corner));
                    activity.btnCreateTag.setTextColor(ContextCompat.getColor(activity, R.color.not_click));
                    return;
                } else {
                    activity.isCreateTagClick = true;
                    activity.btnCreateTag.setBackground(ContextCompat.getDrawable(activity, R.drawable.guanzhu_button_normal));
                    activity.btnCreateTag.setTextColor(ContextCompat.getColor(activity, R.color.white));
                }
            }
            // Counter turns red at and above the twelve-character cap.
            if (currentText.length() >= 12) {
                activity.tvEditInputNum.setTextColor(ContextCompat.getColor(activity, R.color.red));
            } else {
                activity.tvEditInputNum.setTextColor(ContextCompat.getColor(activity, R.color.text_normal));
            }
            // Over twelve, the character before the cursor is removed, e.g. a cursor at 13 deletes
            // the range 12 to 13; setText then runs this watcher again with twelve characters,
            // which passes without trimming.
            if (currentText.length() > 12) {
                activity.showToast("你输入的字数已经超过了限制！");
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                activity.etInputTag.setText(s);
                activity.etInputTag.setSelection(tempSelection);
            }
        } else {
            // Empty text turns creation off and restores the not-clickable look.
            activity.isCreateTagClick = false;
            activity.btnCreateTag.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_corner));
            activity.btnCreateTag.setTextColor(ContextCompat.getColor(activity, R.color.not_click));
        }
    }
}
