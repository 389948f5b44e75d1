/*
 * Reacts to the result of entering a chat room. Success and failure both post a FlagTextEvent with
 * the room id and the outcome, and both report that outcome to entryParamCallback when one is set.
 * Success also sets up the microphone, showing a mute hint dialog while the static isAlertMuteHint
 * flag is set, and warns when a VPN is in use. Failure closes the activity.
 */
package com.tordalio.fansclub.module.im.ui.chatroom;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.event.FlagTextEvent;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.im.ui.dialog.MuteHintDialog;
import com.draleno.corelib.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

class RoomEntryCallback extends ResultCallback<Integer> {
    final ChatRoomActivity activity;

    RoomEntryCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer integer) {
        EventBus.getDefault().post(new FlagTextEvent(true, activity.roomId));
        // isAlertMuteHint is static, so clearing it in the dialog's listener skips the dialog on
        // later room entries in the same process; until that listener runs, audio stays muted and
        // the icon shows muted.
        if (ChatRoomActivity.isAlertMuteHint) {
            IMCore.getInstance().muteLocalAudio(true);
            activity.setSoundIcon(true);
            new MuteHintDialog(activity,
                dialog -> {
                    IMCore.getInstance().muteLocalAudio(false);
                    activity.setSoundIcon(false);
                    ChatRoomActivity.isAlertMuteHint = false;
                }).show();
        } else {
            IMCore.getInstance().muteLocalAudio(false);
            activity.setSoundIcon(false);
        }
        // This VPN check runs after the microphone setup, whichever branch ran, and only adds a
        // toast.
        if (NetworkUtils.isVpnUsed()) {
            activity.showToast("开启VPN可能无法正常使用语音聚会！");
        }

        if (activity.entryParamCallback != null) {
            activity.entryParamCallback.onSuccess(true);
        }
    }

    @Override
    public void onError(int code, Throwable throwable) {
        super.onError(code, throwable);
        EventBus.getDefault().post(new FlagTextEvent(false, activity.roomId));
        // finish runs before entryParamCallback is told false, so that callback sees an activity
        // that is already finishing.
        activity.finish();
        if (activity.entryParamCallback != null) {
            activity.entryParamCallback.onSuccess(false);
        }
    }
}
