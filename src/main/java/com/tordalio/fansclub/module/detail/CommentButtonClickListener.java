/*
 * Handles taps on the detail screen's comment button by sending the user to login, to phone
 * binding, or into the comment input. With no stored token it opens SlidingActivity. With a token
 * and a cached MineBean whose phone is empty it opens BindPhoneActivity. Otherwise it prepares a
 * top-level comment: it resets commendId, shows the send row, focuses the input and toggles the
 * soft keyboard.
 */
package com.tordalio.fansclub.module.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.module.login.BindPhoneActivity;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.util.PreferenceHelper;

class CommentButtonClickListener implements View.OnClickListener {

    final DetailsActivity activity;

    CommentButtonClickListener(DetailsActivity p) {
        activity = p;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            activity.startActivity(new Intent(activity, SlidingActivity.class));
        } else {
            MineBean mineBean = (MineBean) PreferenceHelper.getObject("mineBean");
            // A null MineBean skips this check and falls through to the comment input, so only a
            // cached profile with an empty phone blocks commenting.
            if (mineBean != null && TextUtils.isEmpty(mineBean.getPhone())) { //未绑定手机号
                Intent intent = new Intent();
                intent.putExtra("from", "notBind");
                intent.setClass(activity, BindPhoneActivity.class);
                activity.startActivity(intent);
                return;
            }

            activity.btnDetialComment.setClickable(true);
            // Zero clears any reply target left by CommentReplyClickListener, which stores the
            // replied comment's id here.
            activity.commendId = 0;
            activity.etDetialComment.setHint("");
            activity.srlSend.setVisibility(View.VISIBLE);
            activity.etDetialComment.setFocusable(true);
            activity.etDetialComment.setFocusableInTouchMode(true);
            activity.etDetialComment.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // The send row and the count row swap places, srlSend shown and srlNum hidden, the
            // same swap the reply path makes.
            activity.srlNum.setVisibility(View.GONE);
        }
    }
}
