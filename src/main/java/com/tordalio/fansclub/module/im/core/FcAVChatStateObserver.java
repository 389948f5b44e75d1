/*
 * Singleton listener for audio/video channel events. A few events become IMHelper calls or
 * EventBus posts, and the rest are logged or ignored. The room is exited in two cases: when the
 * peer whose account equals the current room's out id leaves, and when the server disconnects with
 * event 11001 or 11005. Speaker levels are posted at most once per 400 ms. Leaving the channel
 * schedules a server check on whether the user was kicked. The observer's own state is the time of
 * the last speaker post and the id of the room last recorded by the 11005 path.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.event.CountEvent;
import com.tordalio.fansclub.event.CountMapEvent;
import com.tordalio.fansclub.event.IndexEvent;
import com.tordalio.fansclub.event.NameEvent;
import com.tordalio.fansclub.event.ValueEvent;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.manager.FCConnectivityManager;
import com.draleno.corelib.util.Logger;
import com.draleno.corelib.util.PrefsUtil;
import com.draleno.corelib.util.ToastUtils2;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 当前会话状态
 *
 */
public class FcAVChatStateObserver implements AVChatStateObserver {

    /**
     * The enum constant is created once by the JVM, so every getInstance call returns this same
     * observer.
     */
    private enum Instance {
        INSTANCE;

        FcAVChatStateObserver observer;

        Instance() {
            observer = new FcAVChatStateObserver();
        }
    }

    public static FcAVChatStateObserver getInstance() {
        return Instance.INSTANCE.observer;
    }

    private FcAVChatStateObserver() {

    }

    private static final String TAG = "FcAVChatStateObserver";

    /**
     * 上次上报数据的时间
     */
    private long lastReportTime = 0;

    /**
     * 记录被踢出后房间号
     */
    private String kickedRoomId;

    @Override
    public void onUserJoined(String account) {
        Logger.error(TAG, "onUserJoined:" + account);
    }

    @Override
    public void onUserLeave(String account, int event) {
        Logger.error(TAG, "onUserLeave:" + account + ",event:" + event);
        // A departure seen while connectivity is in the onLost state is ignored, so it is not
        // treated as the host ending the party.
        FCConnectivityManager.State state = FCConnectivityManager.getInstance().getState();
        if (state == FCConnectivityManager.State.onLost) {
            return;
        }

        if (IMHelper.getInstance().isInRoom()) {
            RoomBean roomBean = IMHelper.getInstance().getCurrentRoom();
            // Only the leaver whose account equals the room's out id triggers the exit; anyone
            // else leaving changes nothing here.
            if (account.equals(roomBean.getOutId())) {
                ToastUtils2.showToast(FcApp.getAppContext(), "房主结束了聚会");

                // The exit runs with no callback; the CountEvent(1) and the NameEvent carrying the
                // room id are posted right after.
                IMHelper.getInstance().exitRoom(roomBean, null);

                EventBus.getDefault().post(new CountEvent(1));

                EventBus.getDefault().post(new NameEvent(roomBean.getRoomId()));
            }
        }
    }

    @Override
    public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {

    }

    @Override
    public void onAudioDeviceChanged(int device, Set<Integer> availables, boolean exclusive) {

    }

    @Override
    public void onConnectionTypeChanged(int netType) {
        // The network type is forwarded unchanged inside an IndexEvent.
        EventBus.getDefault().post(new IndexEvent(netType));
    }

    @Override
    public void onAVRecordingCompletion(String account, String filePath) {
        Logger.error("onAVRecordingCompletion", account + ":" + filePath);
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return false;
    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean isLocal) {
        return false;
    }

    @Override
    public void onAudioMixingEvent(int event) {
    }

    @Override
    public void onAudioEffectPreload(int effectId, int error) {
    }

    @Override
    public void onAudioRecordingCompletion(String filePath) {
        Logger.error("onAudioRecordingCompletion", "filePath:" + filePath);
    }

    @Override
    public void onLiveEvent(int event) {
        // Live events are passed through as a ValueEvent holding the raw event code.
        EventBus.getDefault().post(new ValueEvent(event));
    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {
    }

    @Override
    public void onVideoFpsReported(String account, int fps) {
    }

    @Override
    public void onSessionStats(AVChatSessionStats sessionStats) {

    }

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int i2) {
    }

    @Override
    public void onCallEstablished() {

    }

    @Override
    public void onDeviceEvent(int code, String reason) {

    }

    @Override
    public void onAudioEffectPlayEvent(int event, int code) {

    }

    @Override
    public void onAudioMixingProgressUpdated(long current, long total) {

    }

    @Override
    public void onFirstVideoFrameRendered(String account) {

    }

    @Override
    public void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {

    }

    @Override
    public void onTakeSnapshotResult(String account, boolean success, String file) {

    }

    @Override
    public void onProtocolIncompatible(int status) {

    }

    @Override
    public void onDisconnectServer(int event) {
        // Disconnects outside a room are ignored, because the room id and exitRoom below both need
        // a current room.
        if (!IMHelper.getInstance().isInRoom()) {
            return;
        }
        String roomId = IMHelper.getInstance().getCurrentRoom().getRoomId();

        // Only 11001, which shows the offline toast, and 11005, which runs the kicked path, reach
        // exitRoom; any other event returns first.
        if (event == 11001) {
            ToastUtils2.showToast(FcApp.getAppContext(), "当前掉线，请检查网络状况后重连");
        } else if (event == 11005) {
            if (IMHelper.getInstance().isInRoom()) {
                // A repeated 11005 for the room already stored in kickedRoomId returns early, so
                // blocking, the toast and the exit happen once per room.
                if (roomId.equals(kickedRoomId)) {
                    return;
                }
            }

            // The block is recorded against the current IM account and this room id.
            PrefsUtil.setRoomBlocked(IMCore.getInstance().getAccount(), roomId);

            ToastUtils2.showToast(FcApp.getAppContext(), "你被房主踢出聚会");

            kickedRoomId = roomId;
            Logger.error("FcAVChatStateObserver", "被从" + kickedRoomId + "踢出");
        } else {
            return;
        }

        // Both handled codes end up here, and NotifyEventCallback receives the event code along
        // with this observer.
        IMHelper.getInstance().exitRoom(IMHelper.getInstance().getCurrentRoom(), new NotifyEventCallback(this, event));
    }

    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
        // 400ms 内最多上报一次
        if (System.currentTimeMillis() - lastReportTime > 400) {
            EventBus.getDefault().post(new CountMapEvent(speakers));
            // The time is stamped only when a post happens, so skipped reports do not push the
            // window back: reports at t, t+300 and t+450 ms post at t and t+450. The gap must
            // exceed 400, so a report exactly 400 ms later is skipped too.
            lastReportTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {

    }

    @Override
    public void onLeaveChannel() {
        Logger.error(TAG, "onLeaveChannel");

        // The 1 s wait runs on a new thread so the callback thread is not blocked; isInRoom is
        // then read again, so a room exited meanwhile is not queried.
        new Thread(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // If the thread is interrupted, the check still runs, only sooner.
                e.printStackTrace();
            }

            if (IMHelper.getInstance().isInRoom()) {
                String roomId = IMHelper.getInstance().getCurrentRoom().getRoomId();
                RetrofitManager.getApiService().isUserKicked(roomId)
                        .enqueue(new KickOutCallback(this, roomId));
            }
        }).start();
    }
}
