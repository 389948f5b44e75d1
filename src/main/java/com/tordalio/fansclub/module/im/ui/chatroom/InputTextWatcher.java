/*
 * Switches the input bar between its sound button and its send button, depending on whether the
 * message field holds any non-blank text.
 */
package com.tordalio.fansclub.module.im.ui.chatroom;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.tordalio.fansclub.R;

class InputTextWatcher implements TextWatcher {
    final ChatRoomActivity activity;

    InputTextWatcher(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Reads etInput directly rather than s, and trims it, so text made only of spaces counts as
     * empty and keeps the sound button showing.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(activity.etInput.getText().toString().trim())) {
            activity.ivSound.setVisibility(View.VISIBLE);
            activity.tvSend.setVisibility(View.GONE);
            // In the empty case the action area's styling is handed to setSoundIcon, using the
            // current mute state.
            activity.setSoundIcon(activity.isMute);
        } else {
            activity.ivSound.setVisibility(View.GONE);
            activity.tvSend.setVisibility(View.VISIBLE);
            // With text present, the shared action area gets a fixed shadow, background and icon,
            // regardless of isMute.
            activity.srlAction.setShadowColor(Color.parseColor("#55FF3E61"));
            activity.vActionBg.setBackgroundResource(R.drawable.shape_chat_room_sound_mute_bg);
            activity.ivSound.setImageResource(R.drawable.ic_chat_room_sound_open);
        }
    }
}
