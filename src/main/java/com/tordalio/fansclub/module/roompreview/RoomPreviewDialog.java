/*
 * Full-screen preview of a party room that shows the room card and lets the user join it. A caller
 * passes either a RoomBean or only a room id; with only an id, show() first fetches the room, and
 * RoomShowCallback stores it and calls show() again. While open, the dialog listens on EventBus
 * and points the IM session at a preview id; dismiss(), which cancel() also routes to, undoes both
 * and stops the card's playback. setInviteInfo() and markParticipating() must run before show(),
 * since onCreate reads their values.
 */
package com.tordalio.fansclub.module.roompreview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.event.StringFlagEvent;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.im.core.IMHelper;
import com.tordalio.fansclub.view.card.CardInfoView;
import com.tordalio.fansclub.view.card.SendBarrageDialog;
import com.draleno.corelib.base.FcActManager;
import com.draleno.corelib.imageloader.ImageLoaderHelper;
import com.draleno.corelib.util.ClickDebouncer;
import com.draleno.corelib.util.ToastUtils2;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomPreviewDialog extends AlertDialog {
    private final String roomId;
    private String inviterName;
    private String avatarUrl;
    private CardInfoView cardView;
    private View maskView;
    private View cardAnchor;
    private String imSessionId;
    private boolean isParticipating;
    /**
     * Package-visible so RoomShowCallback can store the fetched room before showing again.
     */
    RoomBean room;

    public RoomPreviewDialog(@NonNull Context context, String roomId) {
        super(context, R.style.FullScreenDialogStyle);
        this.roomId = roomId;
    }

    public RoomPreviewDialog(@NonNull Context context, RoomBean room) {
        super(context, R.style.FullScreenDialogStyle);
        this.roomId = room.getRoomId();
        this.room = room;
    }

    private void getRoomInfo(ResultCallback<RoomBean> resultCallback) {
        RetrofitManager.getApiService().getRoomInfo(roomId).enqueue(new RoomInfoCallback(this, resultCallback));
    }

    public void showCard() {
        // Opens the barrage dialog on the current top activity, anchored to the card container.
        new SendBarrageDialog(FcActManager.getInstance().getTopActivity(), roomId).show(cardAnchor);
    }

    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        // Restores the session id saved in onCreate, replacing the preview id.
        IMHelper.getInstance().setCurrentSessionId(imSessionId);
        cardView.stopPlayback();
        super.dismiss();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in dismiss(), so events reach the dialog only between
        // creation and dismissal.
        EventBus.getDefault().register(this);
        setContentView(R.layout.dialog_card_room_preview);
        cardView = (CardInfoView) findViewById(R.id.m_cardview);
        maskView = findViewById(R.id.v_left);
        ImageView headerView = (ImageView) findViewById(R.id.iv_header);
        TextView inviteInfoTextView = (TextView) findViewById(R.id.tv_invite_info);
        cardAnchor = findViewById(R.id.rl_container);
        View joinView = findViewById(R.id.tv_join);
        // Errors setting the invite text or loading the avatar are printed and ignored, so the
        // card still gets bound.
        try {
            if (isParticipating) {
                Objects.requireNonNull(inviteInfoTextView).setText("“" + inviterName + "”正在参与聚会");
            } else {
                Objects.requireNonNull(inviteInfoTextView).setText("“" + inviterName + "”发来的聚会邀请");
            }
            ImageLoaderHelper.getInstance().loadImage(avatarUrl, headerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // remember the previous IM session so dismiss() can restore it
        imSessionId = IMHelper.getInstance().getActiveRoomId();
        // A per-room id, so room 42 becomes "42_predialog", marks the IM session as this preview.
        IMHelper.getInstance().setCurrentSessionId(roomId + "_predialog");

        cardView.bindRoom(room, this);
        ClickDebouncer.bindDebouncedRunnable(maskView, this::dismiss);
        ClickDebouncer.bindDebouncedRunnable(cardAnchor, this::dismiss);
        // Tapping the join label acts as a click on the card view itself.
        ClickDebouncer.bindDebouncedRunnable(joinView, cardView::performClick);
    }

    public RoomPreviewDialog markParticipating() {
        isParticipating = true;
        return this;
    }

    public RoomPreviewDialog setInviteInfo(String inviterName, String avatarUrl) {
        this.inviterName = inviterName;
        this.avatarUrl = avatarUrl;
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(StringFlagEvent event) {
        // Only events with flag true close the dialog; they are handled on the main thread.
        if (event.flag) {
            dismiss();
        }
    }

    @Override
    public void show() {
        if (room != null) {
            // Any status other than 1 is reported as the host having ended the party, and the
            // dialog stays hidden.
            if (room.getStatus() != 1) {
                ToastUtils2.showToast(getContext(), "房主结束了聚会");
                return;
            }
            try {
                super.show();
                VdsAgent.showDialog(this);
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                getWindow().setAttributes(params);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no room yet, the room is fetched and show() runs again from RoomShowCallback; a
            // failed lookup leaves the dialog unshown.
            getRoomInfo(new RoomShowCallback(this));
        }
    }
}
