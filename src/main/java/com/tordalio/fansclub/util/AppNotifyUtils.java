/*
 * Shows chat-room invite messages one at a time as a popup near the top of the current top
 * activity. Callers get the enum-held singleton and enqueue messages, and enqueue starts the
 * single worker runnable if it is not already running. The worker drains the shared queue on its
 * own thread. It posts the popup display and a once-per-second countdown label to the main-thread
 * handler. It moves to the next message when the countdown ends or when a click sets the dismissed
 * flag. One popup instance is built on first use and reused for later messages.
 */
package com.tordalio.fansclub.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.module.im.custommsg.NIMInviteJoinChatRoomMsg;
import com.tordalio.fansclub.module.roompreview.RoomPreviewDialog;
import com.draleno.corelib.base.FcActManager;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.ClickDebouncer;
import com.draleno.corelib.util.DisplayUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.Queue;

public class AppNotifyUtils {

    /**
     * Static, but assigned only in the private constructor, which the enum holder runs before any
     * enqueue call can reach it; the concurrent queue lets enqueue and the worker thread offer and
     * poll at the same time.
     */
    private static Queue<NIMInviteJoinChatRoomMsg> queue;
    /**
     * Bound to the main looper so every popup and label change posted by the worker runs on the UI
     * thread.
     */
    private static Handler handler;


    private AppNotifyUtils() {
        queue = new ConcurrentLinkedQueue<>();
        handler = new Handler(FcApp.getAppContext().getMainLooper());
    }

    public static AppNotifyUtils getInstance() {
        return Instance.INSTANCE.utils;
    }

    /**
     * Adds the message, then starts the worker if idle; if the worker is already running, its loop
     * reaches the new message after the current one.
     */
    public void enqueue(NIMInviteJoinChatRoomMsg msg) {
        queue.offer(msg);
        InviteQueueThread.startIfIdle();
    }

    /**
     * Enum holder yields a single instance, created when the enum is first used by getInstance.
     */
    private enum Instance {
        INSTANCE;
        AppNotifyUtils utils;

        Instance() {
            utils = new AppNotifyUtils();
        }

    }


    private static class InviteQueueThread implements Runnable {
        private final static String TAG = "NotifyQuque";
        private final static long DISMISS_DELAY_MS = 3000;
        private final static long COUNTDOWN_MS = 15000;
        /**
         * One shared runnable whose fields carry the popup and countdown state across messages and
         * across runs.
         */
        private static InviteQueueThread instance;

        private InviteQueueThread() {
        }

        private boolean running = false;

        /**
         * Sets running before starting the thread so a second call before run begins does not
         * start another thread; the flag is cleared only at the end of run.
         */
        public static void startIfIdle() {
            if (instance == null) {
                instance = new InviteQueueThread();
            }

            if (!instance.running) {
                instance.running = true;
                new Thread(instance).start();
            }
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void run() {
            running = true;
            // Polls until the queue is empty; each message is shown and held for the countdown
            // before the next one refills the same popup.
            while (queue.size() > 0) {
                NIMInviteJoinChatRoomMsg msg = queue.poll();
                // Cleared per message; the ignore and accept clicks set it through dismissAction
                // to cut this message's countdown short.
                dismissed = false;
                handler.post(() -> {
                    // Runs on the main thread and anchors the popup to the top activity's content
                    // frame.
                    Activity act = FcActManager.getInstance().getTopActivity();
                    FrameLayout parent = act.findViewById(android.R.id.content);
                    PopupWindow popup = createPopup(act, parent, msg);
                    // Vertical offset is 10dp plus the action bar height, so the popup sits just
                    // below the bar.
                    int contentTop = DisplayUtils.dpToPx(FcApp.getAppContext(), 10)
                            + DisplayUtils.getActionBarSize(FcApp.getAppContext());
                    popup.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, contentTop);
                    VdsAgent.showAtLocation(popup, parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, contentTop);
                });
                // Counts i from 15 down to 2, sleeping one second before each label update, so a
                // message stays about 14 seconds unless dismissed; the first update shows 15s
                // after one second, the last shows 2s.
                for (int i = 15; i > 1 && !dismissed; i--) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    final int m = i;
                    handler.post(() -> ignoreText.setText("忽略 " + m + "s"));
                }
            }

            // run posts the dismissal only after the queue is empty, so between messages the popup
            // stays up and createPopup refills it.
            handler.post(dismissAction);
            running = false;
        }

        /**
         * Hides the popup if it is showing and sets dismissed, which ends the countdown loop on
         * the worker thread; both click handlers run it on the main thread.
         */
        private Runnable dismissAction = () -> {
            try {
                if (this.popup != null && this.popup.isShowing()) {
                    this.popup.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismissed = true;
        };
        private TextView ignoreText;
        private View acceptView;
        private boolean dismissed;
        private PopupWindow popup;

        /**
         * Builds the popup on the first call only; later calls reuse it and just rebind clicks and
         * refill the avatar and text. Width is screen width minus 20dp, and the false argument
         * leaves it unfocusable.
         */
        @SuppressLint("SetTextI18n")
        private synchronized PopupWindow createPopup(Activity act, final FrameLayout parent, NIMInviteJoinChatRoomMsg msg) {
            if (popup == null) {
                View view = LayoutInflater.from(act).inflate(R.layout.view_invite_join_chat_room, parent, false);
                popup = new PopupWindow(view, DisplayUtils.getScreenWidth(act) - DisplayUtils.dpToPx(act, 20),
                        ViewGroup.LayoutParams.WRAP_CONTENT, false);

                popup.setAnimationStyle(R.style.pushStyle);
                popup.setTouchable(true);
                ignoreText = popup.getContentView().findViewById(R.id.tv_reject);
                acceptView = popup.getContentView().findViewById(R.id.srl_accept);
            }

            // Rebound on every call so the accept click captures the current msg and act.
            ClickDebouncer.bindDebouncedClick(ignoreText, v -> dismissAction.run());
            ClickDebouncer.bindDebouncedClick(acceptView, v -> {
                // Passes the full head image when its URL contains .gif, otherwise the small one.
                new RoomPreviewDialog(act, msg.getRoomId())
                        .setInviteInfo(msg.getInviteUserName(), msg.getInviteUserHeadImg().contains(".gif") ? msg.getInviteUserHeadImg() : msg.getInviteUserHeadImgSmall()).show();
                dismissAction.run();
            });
            // Resets the countdown label to its starting 15 seconds for each message.
            ignoreText.setText("忽略 " + "15s");

            ImageView iv_header = popup.getContentView().findViewById(R.id.iv_header);
            TextView tv_content = popup.getContentView().findViewById(R.id.tv_content);
            // A bad avatar URL is swallowed so the popup still shows.
            try {
                ImageLoader2.getInstance().display(msg.getInviteUserHeadImgSmall(), iv_header);
            } catch (Exception e) {
                //头像地址错误不提示
            }
            // Names longer than 9 characters are cut to their first 8 plus an ellipsis; a
            // 12-character name shows 8 characters then ..., and a 9-character name is kept whole.
            tv_content.setText("“" + (msg.getInviteUserName().length() > 9
                    ? msg.getInviteUserName().substring(0, 8) + "..." : msg.getInviteUserName()) + "”发来聚会邀请");

            return popup;
        }
    }

}
