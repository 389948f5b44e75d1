// Stand-in for the NetEase IM SDK's AVChatStateObserver: the full set of voice/video engine events an
// observer can take. The stand-in device has no media engine, so only the events of
// AVChatStateObserverLite ever happen.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import java.util.Map;
import java.util.Set;

public interface AVChatStateObserver extends AVChatStateObserverLite {
    void onNetworkQuality(String account, int quality, AVChatNetworkStats stats);

    void onAudioDeviceChanged(int device, Set<Integer> devices, boolean shouldSelect);

    void onConnectionTypeChanged(int netType);

    void onAVRecordingCompletion(String account, String filePath);

    boolean onAudioFrameFilter(AVChatAudioFrame frame);

    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput);

    void onAudioMixingEvent(int event);

    void onAudioEffectPreload(int effectId, int result);

    void onAudioRecordingCompletion(String filePath);

    void onLiveEvent(int event);

    void onFirstVideoFrameAvailable(String account);

    void onVideoFpsReported(String account, int fps);

    void onSessionStats(AVChatSessionStats sessionStats);

    void onCallEstablished();

    void onDeviceEvent(int code, String desc);

    void onAudioEffectPlayEvent(int effectId, int event);

    void onAudioMixingProgressUpdated(long progressMs, long durationMs);

    void onFirstVideoFrameRendered(String account);

    void onVideoFrameResolutionChanged(String account, int width, int height, int rotate);

    void onTakeSnapshotResult(String account, boolean success, String file);

    void onProtocolIncompatible(int status);

    void onDisconnectServer(int code);

    void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy);

    void onLowStorageSpaceWarning(long availableSize);
}
