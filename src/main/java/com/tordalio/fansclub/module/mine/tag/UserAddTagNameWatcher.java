/*
 * Keeps the tag-name input of UserAddTagActivity in step with its create button and length
 * counter. onTextChanged stores the live text that afterTextChanged reads next. Non-empty text
 * enables creation, a name equal to an already chosen tag or empty text disables it, and text past
 * twelve characters is cut back by one.
 */
package com.tordalio.fansclub.module.mine.tag;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.TagsBean;

import java.util.List;

class UserAddTagNameWatcher implements TextWatcher {
    private CharSequence currentText;
    private int selectionStart;
    private int selectionEnd;
    final UserAddTagActivity activity;

    UserAddTagNameWatcher(UserAddTagActivity activity) {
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
        selectionStart = activity.etInputTag.getSelectionStart();
        selectionEnd = activity.etInputTag.getSelectionEnd();
        // Counter shows length over twelve, e.g. seven characters give 7/12.
        activity.tvEditInputNum.setText(currentText.length() + "/12");
        List<TagsBean> mTagBeans = activity.mTagAdapter.getItems();
        if (currentText.length() > 0) {
            activity.isCreateTagClick = true;
            activity.btnCreateTag.setBackground(ContextCompat.getDrawable(activity, R.drawable.guanzhu_button_normal));
            activity.btnCreateTag.setTextColor(ContextCompat.getColor(activity, R.color.white));
            // The first chosen tag equal to the text disables the button and returns, skipping
            // counter colouring and trimming.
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
            // Red from twelve characters on.
            if (currentText.length() >= 12) {
                activity.tvEditInputNum.setTextColor(ContextCompat.getColor(activity, R.color.red));
            } else {
                activity.tvEditInputNum.setTextColor(ContextCompat.getColor(activity, R.color.text_normal));
            }
            // Over twelve, one character before the cursor is deleted, e.g. cursor 13 removes 12
            // to 13; setText re-enters this watcher with twelve characters.
            if (currentText.length() > 12) {
                activity.showToast("你输入的字数已经超过了限制！");
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                activity.etInputTag.setText(s);
                activity.etInputTag.setSelection(tempSelection);
            }
        } else {
            // Empty text disables creation.
            activity.isCreateTagClick = false;
            activity.btnCreateTag.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_corner));
            activity.btnCreateTag.setTextColor(ContextCompat.getColor(activity, R.color.not_click));
        }
    }
}
