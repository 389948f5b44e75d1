package com.tordalio.fansclub.module.im.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.ArraySet;
import android.text.TextUtils;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.event.StringFlagEvent;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.choice.ChoiceDialog;
import com.tordalio.fansclub.module.im.custommsg.NIMAudioMsg;
import com.tordalio.fansclub.module.im.ui.chatroom.ChatRoomActivity;
import com.tordalio.fansclub.module.index.match.MatchManager;
import com.draleno.corelib.base.FcActManager;
import com.draleno.corelib.util.DeviceUtils;
import com.draleno.corelib.util.Logger;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.util.ToastUtils2;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide holder of room state: the current room, the join-in-progress flag, room ids being
 * left and entered-room results. Reach it through getInstance().
 */
public class IMHelper {

    static final String TAG = "IMHelper";

    public String getActiveRoomId() {
        return currentCardRoomId;
    }

    public enum JOIN_TYPE {
        JOIN("join"), LEAVE("leave");


        private JOIN_TYPE(String value) {
            this.value = value;
        }

        public String getV() {
            return value;
        }

        private String value;
    }

    /**
     * Set at the start of enterRoom. It is cleared when the join callback runs or when an existing
     * room sends the user to confirmation. While it is true, enterRoom only shows a toast.
     */
    boolean joining = false;
    String currentCardRoomId;
    private RoomBean currentRoom;
    long enterTime;
    /**
     * Ids of rooms whose leave is under way. leaveRoomOnServer checks and adds under
     * synchronized(this), so a repeated leave for the same id returns at once.
     */
    List<String> pendingRoomIds = new ArrayList<>();
    /**
     * Keyed by room id. enterChatRoom succeeds at once for a key already here, and isInChatRoom
     * reports whether a key is present.
     */
    Map<String, EnterChatRoomResultData> joinedRoomResults = new HashMap<>();

    public RoomBean getCurrentRoom() {
        return currentRoom;
    }

    /**
     * 拉取最新的聊天室消息(20条)
     */
    public void loadHistoryMessages(String roomId, ResultCallback<List<ChatRoomMessage>> callback) {
        // A null anchor with limit 20 takes the latest 20 messages.
        IMCore.getInstance().pullChatRoomHistoryBefore(roomId, null, 20, callback);
    }

    public void loadRecentMessages(String roomId, ResultCallback<List<ChatRoomMessage>> callback) {
        // A null anchor with limit 100 takes up to the latest 100 messages.
        IMCore.getInstance().pullChatRoomMessages(roomId, null, 100, callback);
    }

    /**
     * 拉取historyRecord之前的100条消息
     */
    public void loadHistoryMessages(String roomId, ChatRoomMessage historyRecord, ResultCallback<List<ChatRoomMessage>> callback) {
        IMCore.getInstance().pullChatRoomMessages(roomId, historyRecord, 100, callback);
    }

    /**
     * 是否在房间内
     */
    public boolean isInRoom() {
        return currentRoom != null;
    }

    /**
     * 离开所有房间
     */
    void leaveAllRooms() {
        currentCardRoomId = "";
        // Iterates over a copy of the entries, so the map may change inside the loop without
        // breaking the iteration.
        for (Map.Entry<String, EnterChatRoomResultData> entry : new ArraySet<>(joinedRoomResults.entrySet())) {
            onRoomExited(entry.getKey(), null);
        }
        joinedRoomResults.clear();

        // getInstance() is this same object, so this is the same check as isInRoom().
        if (getInstance().isInRoom()) {
            exitRoom(currentRoom, null);
        }

    }

    private IMHelper() {
    }

    /**
     * Holding the helper in a single-constant enum creates it exactly once, when the enum is
     * initialized.
     */
    public enum Instance {
        I;

        IMHelper helper = new IMHelper();
    }

    public static IMHelper getInstance() {
        return Instance.I.helper;
    }

    /**
     * 进入房间
     */
    final void enterRoom(Context context, String roomId, RoomBean room, final ResultCallback<Boolean> callback) {
        if (joining) {
            ToastUtils2.showToast(context, "正在进入房间,请稍后...");
            return;
        }
        joining = true;
        // Already in a room: no join happens here. The flag is cleared and the user is asked
        // whether to switch rooms.
        if (isInRoom()) {
            joining = false;
            confirmEnterRoom(context, roomId, room, new JoinRoomOnConfirmCallback(IMHelper.this, context, roomId, room, callback));
            return;
        }
        MatchManager.Companion.getInstance().cancelMatch();
        final boolean isCreator = IMCore.getInstance().getAccount().equals(room.getOutId());
        Runnable doJoin = () -> {
            Runnable joinCallback = () -> {
                IMHelper.this.joining = false;
                //跳转界面
                Intent intent = new Intent(context, ChatRoomActivity.class);
                // The callback and room bean go through static fields and must be set before the
                // activity starts.
                ChatRoomActivity.ENTRY_PARAM_CALLBACK = callback;
                ChatRoomActivity.setCacheBean(room);
                intent.putExtra("roomId", roomId);
                intent.putExtra("isCreator", isCreator);
                // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, or startActivity
                // throws.
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            };
            // The creator first creates the AV room. The chat screen opens only when
            // ChannelReadyCallback runs joinCallback.
            if (isCreator) {
                IMCore.getInstance().createAVRoom(room.getChannelInfo().getChannelId(), new ChannelReadyCallback(IMHelper.this, joinCallback));
            } else {
                joinCallback.run();
            }
        };
        if (isInRoom()) {
            exitRoom(room, new RunOnSuccessCallback(IMHelper.this, doJoin));
        } else {
            doJoin.run();
        }
    }

    public long getEnterTime() {
        return enterTime;
    }

    /**
     * 确认进入房间
     */
    private void confirmEnterRoom(Context context, String roomId, RoomBean room, final ResultCallback<Boolean> callback) {

        // Status 0 only shows the toast; the method still goes on.
        if (room.getStatus() == 0) {
            ToastUtils2.showToast(context, "房间已经关闭!");
        }
        // An empty or null roomId falls back to the room's own id.
        String enteredRoomId = !TextUtils.isEmpty(roomId) ? roomId : room.getRoomId();
        // Same room, case-insensitive: the chat screen is reopened without leaving, and the
        // callback gets false.
        if (enteredRoomId.equalsIgnoreCase(getCurrentRoom().getRoomId())) {
            openChatRoom(context, room);
            callback.onSuccess(false);
            return;
        }
        // Declining reports false. Accepting leaves the current room on the server with tips, and
        // AlwaysTrueCallback wraps the caller's callback.
        new ChoiceDialog(context, "是否加入新的聚会？", "加入新的聚会将会离开前一个聚会", "不了", "马上进入", (dialog, which) -> {
            callback.onSuccess(false);
        }, (dialog, which) -> {
            leaveRoomOnServer(getCurrentRoom(), true, new AlwaysTrueCallback(IMHelper.this, callback));
        }).show();
    }

    /**
     * 通过房间Bean启动进入聊天室的页面
     */
    public void openChatRoom(Context context, RoomBean room) {
        if (room.getStatus() == 0) {
            ToastUtils2.showToast(context, "房间已经关闭!");
        }

        //跳转界面
        Intent intent = new Intent(context, ChatRoomActivity.class);
        ChatRoomActivity.setCacheBean(room);
        intent.putExtra("roomId", room.getRoomId());
        MineBean mineBean = (MineBean) PreferenceHelper
                .getObject("mineBean");
        // Without a cached "mineBean" the screen is not opened, though the status toast may
        // already have shown.
        if (mineBean == null) return;
        intent.putExtra("isCreator", mineBean.getId() == room.getChannelInfo().getCreateUserId());
        intent.putExtra("isRecovery", true);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 加入房间
     */
    public void enterChatRoom(String roomId, final ResultCallback<Void> callback) {
        // A room already in joinedRoomResults succeeds at once. Otherwise enterChatRoom is called
        // with this room id.
        if (joinedRoomResults.containsKey(roomId)) {
            callback.onSuccess(null);
            return;
        }
        IMCore.getInstance().enterChatRoom(roomId, new EnterRoomCallback(IMHelper.this, roomId, callback));
    }

    /**
     * 房间退出后的处理
     */
    public void onRoomExited(String roomId, ResultCallback<Void> callback) {
        joinedRoomResults.remove(roomId);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * 退出聊天室
     */
    public void exitChatRoom(String roomId, ResultCallback<Void> callback) {
        onRoomExited(roomId, null);
        IMCore.getInstance().exitChatRoom(roomId, callback);
    }

    /**
     * 通知服务器离开房间
     */
    public void leaveRoomOnServer(final RoomBean room, final boolean needShowTips, final ResultCallback<Boolean> callback) {
        // A null room is a no-op, and the callback is never called.
        if (room == null) {
            return;
        }
        synchronized (this) {
            if (pendingRoomIds.contains(room.getRoomId())) {
                //离开中，尝试重复离开，禁止之
                return;
            } else {
                pendingRoomIds.add(room.getRoomId());
            }
        }
        // The current room is cleared before the server replies, so isInRoom() turns false
        // immediately.
        IMHelper.this.setCurrentRoom(null);
        IMCore.getInstance().sendChatRoomAudio(room.getRoomId(), NIMAudioMsg.create(5, room.getPosition()), null);
        RetrofitManager.getApiService().joinChatRoom(room.getRoomId(), IMHelper.JOIN_TYPE.LEAVE.getV(), IMCore.getInstance().getAccount()).enqueue(new LeaveRoomHttpCallback(IMHelper.this, room, callback, needShowTips));
    }

    /**
     * 退出当前房间，通知服务器退出
     */
    public void exitRoom(RoomBean room, final ResultCallback<Boolean> callback) {
        leaveRoomOnServer(room, false, callback);
    }

    /**
     * 加入房间
     */
    public void enterRoomWithCallback(final Context context, final RoomBean room, final ResultCallback callback) {
        enterRoom(context, room.getRoomId(), room, callback);
    }

    public void enterRoomById(final Context context, final String roomId, final RoomBean room) {
        enterRoomByIdWithCallback(context, roomId, room, null);
    }

    public void enterRoomByIdWithCallback(final Context context, final String roomId, final RoomBean room, final ResultCallback callback) {
        enterRoom(context, roomId, room, callback);
    }

    public void setCurrentSessionId(String currentCardRoomId) {
        // The same id as now means no log and no event. A null argument replaces a non-null id,
        // because equals(null) is false.
        if (this.currentCardRoomId != null && this.currentCardRoomId.equals(currentCardRoomId)) {
            return;
        }
        Logger.error(TAG, "setCurrentCardRoom:" + currentCardRoomId);
        this.currentCardRoomId = currentCardRoomId;
        EventBus.getDefault().post(new StringFlagEvent(currentCardRoomId));

    }

    /**
     * 向服务器通知加入房间
     */
    public void joinRoomOnServer(final RoomBean room, final boolean join, final ResultCallback<Integer> callback) {
        // The request type is always JOIN. The join flag only goes to JoinRoomHttpCallback.
        RetrofitManager.getApiService().joinChatRoom(room.getRoomId(),
                IMHelper.JOIN_TYPE.JOIN.getV(),
                IMCore.getInstance().getAccount()).enqueue(new JoinRoomHttpCallback(IMHelper.this, room, join, callback));
    }

    /**
     * 更新当前所在的房间信息
     */
    void setCurrentRoom(RoomBean currentRoom) {
        this.currentRoom = currentRoom;
    }

    /**
     * 获取房间人数
     */
    public void queryRoomMemberCount(String roomId, final ResultCallback<Integer> callback) {
        IMCore.getInstance().getChatRoomOnlineCount(roomId, callback);
    }

    /**
     * 返回是否正在处理进入房间操作
     */
    public boolean isInChatRoom(String roomId) {
        return joinedRoomResults.containsKey(roomId);
    }

    /**
     * Only results carrying this code are handled in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x0f0f;
    /**
     * Only one pending request is kept. A second request before the first answer replaces the
     * callback.
     */
    private ResultCallback<Boolean> permissionCallback;

    /**
     * Both permissions are required. If both are granted the callback gets true. If any is missing
     * and requestPermission is false it gets false. Otherwise the answer comes later through
     * onRequestPermissionsResult.
     */
    public void checkAudioPermissions(Context context, boolean requestPermission, ResultCallback<Boolean> callback) {
        final PackageManager pkgManager = context.getPackageManager();
        // check record-audio and outgoing-calls permissions
        boolean hasRecordAudioPermission = pkgManager.checkPermission(Manifest.permission.RECORD_AUDIO, DeviceUtils.getPackageName(context)) == PackageManager.PERMISSION_GRANTED;
        boolean hasOutGoingCallsPermission = pkgManager.checkPermission(Manifest.permission.PROCESS_OUTGOING_CALLS, DeviceUtils.getPackageName(context)) == PackageManager.PERMISSION_GRANTED;
        if (!hasRecordAudioPermission || !hasOutGoingCallsPermission) {
            if (requestPermission) {
                permissionCallback = callback;
                List<String> permissions = new ArrayList<>();
                if (!hasRecordAudioPermission) {
                    permissions.add(Manifest.permission.RECORD_AUDIO);
                }
                if (!hasOutGoingCallsPermission) {
                    permissions.add(Manifest.permission.PROCESS_OUTGOING_CALLS);
                }
                String[] permissionArray = new String[permissions.size()];
                for (int i = 0; i < permissions.size(); i++) {
                    permissionArray[i] = permissions.get(i);
                }
                // The top activity must forward its permission result to
                // onRequestPermissionsResult, or the callback is never called.
                ActivityCompat.requestPermissions(FcActManager.getInstance().getTopActivity(), permissionArray, PERMISSION_REQUEST_CODE);
            } else {
                callback.onSuccess(false);
            }
        } else {
            callback.onSuccess(true);
        }

    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Empty results return without calling back, and the pending callback is kept.
            if (grantResults.length == 0) {
                return;
            }
            boolean permissionDenied = false;
            // A single denied permission makes the whole result false.
            for (int result : grantResults) {
                permissionDenied = result == PackageManager.PERMISSION_DENIED;
                if (permissionDenied) {
                    break;
                }
            }
            if (permissionDenied) {
                permissionCallback.onSuccess(false);
            } else {
                permissionCallback.onSuccess(true);
            }
            // Cleared so that a later result cannot reuse an answered callback.
            permissionCallback = null;
        }
    }

}
