/*
 * Connects ChatRoomActivity's view fields to the views in its layout and later detaches them. The
 * two-argument constructor looks up each view by resource id under a root view and writes it
 * straight into the activity's package-visible fields, so those fields are usable only after
 * construction. unbind then sets the same 37 fields back to null and forgets the activity. The
 * listeners and decorations in this package read these fields through their activity reference, so
 * they rely on the binding having run and see null after unbind.
 */
package com.tordalio.fansclub.module.im.ui.chatroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.tordalio.fansclub.view.barrage.BarrageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChatRoomActivity_ViewBinding implements Unbinder {
    private ChatRoomActivity activity;

    /**
     * Uses the window's decor view as the lookup root, so every id is searched across the whole
     * window; the content must already be in the window, or the first required lookup fails.
     */
    @UiThread
    public ChatRoomActivity_ViewBinding(ChatRoomActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order listed and stop at the first failure, leaving the fields before it
     * set and those after it untouched.
     */
    @UiThread
    public ChatRoomActivity_ViewBinding(ChatRoomActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws IllegalStateException when the id is absent under source
        // or the view is not of the given class; the quoted field name is used in that message.
        activity.tvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'tvBigTitle'", TextView.class);
        activity.tvSmallTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'tvSmallTitle'", TextView.class);
        activity.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
        activity.ivExit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'ivExit'", ImageView.class);
        activity.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
        activity.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
        activity.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'rvMessage'", RecyclerView.class);
        activity.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        activity.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
        activity.flBackground = Utils.findRequiredViewAsType(source, R.id.fl_background, "field 'flBackground'", FrameLayout.class);
        activity.ivImgOpen = Utils.findRequiredViewAsType(source, R.id.iv_img_open, "field 'ivImgOpen'", ImageView.class);
        activity.ivOpenEmoticion = Utils.findRequiredViewAsType(source, R.id.iv_open_emoticion, "field 'ivOpenEmoticion'", ImageView.class);
        activity.ivChoseImg = Utils.findRequiredViewAsType(source, R.id.iv_chose_img, "field 'ivChoseImg'", ImageView.class);
        activity.ivGameStatus = Utils.findRequiredViewAsType(source, R.id.iv_game_status, "field 'ivGameStatus'", ImageView.class);
        activity.llExpression = Utils.findRequiredViewAsType(source, R.id.ll_expression, "field 'llExpression'", LinearLayout.class);
        activity.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        activity.ivSound = Utils.findRequiredViewAsType(source, R.id.iv_sound, "field 'ivSound'", ImageView.class);
        activity.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        activity.srlAction = Utils.findRequiredViewAsType(source, R.id.srl_action, "field 'srlAction'", ShadowRelativeLayout.class);
        // Fields bound with findRequiredView, such as this one, get a plain View with no type
        // check, so their declared type must accept a View.
        activity.vActionBg = Utils.findRequiredView(source, R.id.v_action_bg, "field 'vActionBg'");
        activity.rvExpression = Utils.findRequiredViewAsType(source, R.id.rv_expression, "field 'rvExpression'", RecyclerView.class);
        activity.tvExpressionEmpty = Utils.findRequiredViewAsType(source, R.id.tv_expression_empty, "field 'tvExpressionEmpty'", TextView.class);
        activity.miExpressions = Utils.findRequiredViewAsType(source, R.id.mi_expressions, "field 'miExpressions'", MagicIndicator.class);
        activity.flHint = Utils.findRequiredView(source, R.id.fl_hint, "field 'flHint'");
        activity.vHintClick = Utils.findRequiredView(source, R.id.v_hint_click, "field 'vHintClick'");
        activity.ivEdit = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'");
        activity.bvBarrage = Utils.findRequiredViewAsType(source, R.id.bv_barrage, "field 'bvBarrage'", BarrageView.class);
        activity.rlGamePanel = Utils.findRequiredView(source, R.id.rl_game_panel, "field 'rlGamePanel'");
        activity.tvGameEnd = Utils.findRequiredView(source, R.id.tv_game_end, "field 'tvGameEnd'");
        activity.tvGameNext = Utils.findRequiredView(source, R.id.tv_game_next, "field 'tvGameNext'");
        activity.ivGameArrow = Utils.findRequiredViewAsType(source, R.id.iv_game_arrow, "field 'ivGameArrow'", ImageView.class);
        activity.llGameOperation = Utils.findRequiredView(source, R.id.ll_game_operation, "field 'llGameOperation'");
        activity.ivGame1 = Utils.findRequiredView(source, R.id.iv_game1, "field 'ivGame1'");
        activity.ivGame2 = Utils.findRequiredView(source, R.id.iv_game2, "field 'ivGame2'");
        activity.ivGame3 = Utils.findRequiredView(source, R.id.iv_game3, "field 'ivGame3'");
        activity.tvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tvGameType'", TextView.class);
        activity.tvGameContent = Utils.findRequiredViewAsType(source, R.id.tv_game_content, "field 'tvGameContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatRoomActivity activity = this.activity;
        // A second call finds this.activity already null and throws instead of silently doing
        // nothing.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is dropped first, so the binding no longer holds the activity
        // once the fields below are cleared.
        this.activity = null;
        // Clears the same fields, in the same order, that the constructor set; a view added to one
        // list needs its matching line in the other, or its reference outlives unbind.
        activity.tvBigTitle = null;
        activity.tvSmallTitle = null;
        activity.tvMemberNum = null;
        activity.ivExit = null;
        activity.ivInvite = null;
        activity.rvMember = null;
        activity.rvMessage = null;
        activity.rlTop = null;
        activity.flBottom = null;
        activity.flBackground = null;
        activity.ivImgOpen = null;
        activity.ivOpenEmoticion = null;
        activity.ivChoseImg = null;
        activity.ivGameStatus = null;
        activity.llExpression = null;
        activity.etInput = null;
        activity.ivSound = null;
        activity.tvSend = null;
        activity.srlAction = null;
        activity.vActionBg = null;
        activity.rvExpression = null;
        activity.tvExpressionEmpty = null;
        activity.miExpressions = null;
        activity.flHint = null;
        activity.vHintClick = null;
        activity.ivEdit = null;
        activity.bvBarrage = null;
        activity.rlGamePanel = null;
        activity.tvGameEnd = null;
        activity.tvGameNext = null;
        activity.ivGameArrow = null;
        activity.llGameOperation = null;
        activity.ivGame1 = null;
        activity.ivGame2 = null;
        activity.ivGame3 = null;
        activity.tvGameType = null;
        activity.tvGameContent = null;
    }
}
