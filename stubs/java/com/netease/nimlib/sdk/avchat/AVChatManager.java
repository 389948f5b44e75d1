// Stand-in for the NetEase IM SDK's AVChatManager, as a plain device without a media engine: voice
// channels are names with a member list kept in memory, creating, joining and leaving them always
// go through their callbacks, mute and speaker are flags, parameters are kept, and the registered
// state observers hear this account join and leave and the members already in a channel it joins.
package com.netease.nimlib.sdk.avchat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.netease.nimlib.inprocess.ImEngine;
import com.netease.nimlib.inprocess.MainThread;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class AVChatManager {
    /** Failure code of this stand-in: the engine was not enabled with enableRtc. */
    public static final int RTC_DISABLED = 400;

    private static final AVChatManager INSTANCE = new AVChatManager();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /**
     * The voice permissions this app has not been granted.
     */
    public static List<String> checkPermission(Context context) {
        List<String> missing = new ArrayList<>();
        if (context.checkPermission(Manifest.permission.RECORD_AUDIO, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.RECORD_AUDIO);
        }
        return missing;
    }

    private static final class Channel {
        final AVChatChannelInfo info;
        final long chatId;
        final Set<String> members = new LinkedHashSet<>();

        Channel(AVChatChannelInfo info, long chatId) {
            this.info = info;
            this.chatId = chatId;
        }
    }

    private final Map<String, Channel> channels = new HashMap<>();
    private final Map<String, Object> parameters = new HashMap<>();
    private final Set<String> remoteMuted = new HashSet<>();
    private final List<AVChatStateObserverLite> observers = new CopyOnWriteArrayList<>();
    private long nextChatId = 1;
    private boolean rtcEnabled;
    private boolean localMuted;
    private boolean speaker;
    private int channelProfile;
    private String joinedChannel;
    private String joinedAccount;

    private AVChatManager() {
    }

    public synchronized void enableRtc() {
        rtcEnabled = true;
    }

    public synchronized void disableRtc() {
        rtcEnabled = false;
        if (joinedChannel != null) {
            channels.get(joinedChannel).members.remove(joinedAccount);
            joinedChannel = null;
        }
    }

    /**
     * The values are only kept; the SDK hands them to its media engine, and nothing here reads
     * them back.
     */
    public synchronized void setParameters(AVChatParameters values) {
        parameters.putAll(values.toMap());
    }

    public synchronized <T> void setParameter(String key, T value) {
        parameters.put(key, value);
    }

    public synchronized void setChannelProfile(int profile) {
        channelProfile = profile;
    }

    /**
     * Creating a channel that exists already answers with that channel.
     */
    public void createRoom(String channelName, String extraMessage, AVChatCallback<AVChatChannelInfo> callback) {
        final AVChatChannelInfo info;
        synchronized (this) {
            info = channel(channelName).info;
        }
        MainThread.post(() -> callback.onSuccess(info));
    }

    public void joinRoom2(String channelName, AVChatType type, AVChatCallback<AVChatData> callback) {
        final String account = ImEngine.get().currentAccount();
        final int refusal;
        final List<String> others = new ArrayList<>();
        final long chatId;
        synchronized (this) {
            refusal = !rtcEnabled ? RTC_DISABLED : account == null ? ImEngine.NOT_LOGGED_IN : 0;
            Channel channel = channel(channelName);
            chatId = channel.chatId;
            if (refusal == 0) {
                if (joinedChannel != null && !joinedChannel.equals(channelName)) {
                    channels.get(joinedChannel).members.remove(joinedAccount);
                }
                for (String member : channel.members) {
                    if (!member.equals(account)) {
                        others.add(member);
                    }
                }
                channel.members.add(account);
                joinedChannel = channelName;
                joinedAccount = account;
            }
        }
        MainThread.post(() -> {
            if (refusal != 0) {
                callback.onFailed(refusal);
                return;
            }
            callback.onSuccess(new AVChatData(chatId));
            // Only the members already in the channel are announced, once at join; unlike the SDK,
            // no later arrival or departure of another member ever reaches onUserJoined or
            // onUserLeave here.
            for (AVChatStateObserverLite observer : observers) {
                observer.onJoinedChannel(200, null, null, 0);
                for (String member : others) {
                    observer.onUserJoined(member);
                }
            }
        });
    }

    public void leaveRoom2(String channelName, AVChatCallback<Void> callback) {
        final boolean wasIn;
        synchronized (this) {
            Channel channel = channels.get(channelName);
            wasIn = channel != null && channelName.equals(joinedChannel) && channel.members.remove(joinedAccount);
            if (channelName.equals(joinedChannel)) {
                joinedChannel = null;
            }
        }
        MainThread.post(() -> {
            callback.onSuccess(null);
            if (wasIn) {
                for (AVChatStateObserverLite observer : observers) {
                    observer.onLeaveChannel();
                }
            }
        });
    }

    private Channel channel(String name) {
        Channel channel = channels.get(name);
        if (channel == null) {
            channel = new Channel(new AVChatChannelInfo(name), nextChatId++);
            channels.put(name, channel);
        }
        return channel;
    }

    /**
     * Only a flag read back by isLocalAudioMuted; the SDK also stops sending this account's
     * microphone audio.
     */
    public synchronized void muteLocalAudio(boolean mute) {
        localMuted = mute;
    }

    public synchronized boolean isLocalAudioMuted() {
        return localMuted;
    }

    /**
     * Only recorded for isRemoteAudioMuted; the SDK also stops playing that member's audio.
     */
    public synchronized void muteRemoteAudio(String account, boolean mute) {
        if (mute) {
            remoteMuted.add(account);
        } else {
            remoteMuted.remove(account);
        }
    }

    public synchronized boolean isRemoteAudioMuted(String account) {
        return remoteMuted.contains(account);
    }

    /**
     * Only stored; the SDK switches call audio between loudspeaker and earpiece.
     */
    public synchronized void setSpeaker(boolean on) {
        speaker = on;
    }

    public void observeAVChatState(AVChatStateObserverLite observer, boolean register) {
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }
}
