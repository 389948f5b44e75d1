package com.tordalio.fansclub.module.im.core;

import android.os.Handler;
import android.util.Log;

import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.event.SessionChangeEvent;
import com.tordalio.fansclub.module.im.custommsg.NIMInviteJoinChatRoomMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMMatchMsg;
import com.tordalio.fansclub.module.index.match.MatchManager;
import com.tordalio.fansclub.util.AppNotifyUtils;
import com.draleno.corelib.base.FcActManager;
import com.draleno.corelib.util.JsonUtils;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NIMReceiver implements Observer<List<IMMessage>> {

    /**
     * Only stored and read here; nothing in this class checks it.
     */
    private static boolean register = false;
    private Handler mHandler;
    private static long startAppTime = 0L;

    public static long getStartTime() {
        return startAppTime;
    }

    public static boolean isRegister() {
        return register;
    }

    public static void setRegister(boolean flag) {
        register = flag;
    }

    public static void startApp() {
        // startAppTime only moves forward, so invites older than the latest startApp() call are
        // skipped.
        if (System.currentTimeMillis() > startAppTime) startAppTime = System.currentTimeMillis();
    }

    public NIMReceiver() {
    }


    private Runnable refresh = () -> {
        //推送了多条未读消息 开始刷新 。
        SessionChangeEvent sessionChangeEvent = new SessionChangeEvent();
        EventBus.getDefault().post(sessionChangeEvent);
    };

    @Override
    public void onEvent(List<IMMessage> messages) {
        // Created lazily on the main looper, so refresh always runs on the main thread.
        if (mHandler == null) {
            mHandler = new Handler(FcApp.getAppContext().getMainLooper());
        }
        // Only batches of two or more trigger refresh. Each such batch cancels the pending run and
        // schedules a new one 1000 ms later, so bursts refresh once.
        if (messages.size() > 1) {
            mHandler.removeCallbacks(refresh);
            mHandler.postDelayed(refresh, 1000);
        }
        Log.e("NIMReceiver", JsonUtils.toJson(messages));
        for (IMMessage m : messages) {
            // Match messages go only to MatchManager and are not passed to EventBus.getDefault().post.
            if (m.getAttachment() instanceof NIMMatchMsg) {
                NIMMatchMsg nimMatchMsg = (NIMMatchMsg) m.getAttachment();
                MatchManager.Companion.getInstance().handleMatchMsg(nimMatchMsg);
            } else {
                EventBus.getDefault().post(m);
                if (m.getAttachment() instanceof NIMInviteJoinChatRoomMsg) {
                    // An invite is queued only in the foreground, when not in a room, and when it
                    // is newer than startAppTime.
                    if (FcActManager.isAppOnForeground(FcApp.getAppContext())
                            && !IMHelper.getInstance().isInRoom() && m.getTime() > startAppTime) {
                        NIMInviteJoinChatRoomMsg inviteMsg = (NIMInviteJoinChatRoomMsg) m.getAttachment();
                        AppNotifyUtils.getInstance().enqueue(inviteMsg);
                    }
                }
            }
        }
    }

}
