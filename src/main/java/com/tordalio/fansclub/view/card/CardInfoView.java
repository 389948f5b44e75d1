/*
 * Shows one chat room as a card: title and coloured background, a four-column member grid, an
 * online viewer count, scrolling comments, barrage text and a live audio preview. A room is bound
 * by bindRoom, which uses the given data, or by setRoomId, which fetches room info over HTTP;
 * RoomInfoCallback then stores the room and calls showRoomContent. showRoomContent enters the IM
 * chat room and queries the member count, and HistoryCallback loads recent messages once the room
 * is entered. Later changes arrive as EventBus events filtered by roomId. roomEnded gates
 * playback, clicks and invites, and leaveRoom clears the previous room before each rebind.
 */
package com.tordalio.fansclub.view.card;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.event.FlagTextEvent;
import com.tordalio.fansclub.event.IdNameEvent;
import com.tordalio.fansclub.event.NameEvent;
import com.tordalio.fansclub.event.StringFlagEvent;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.im.core.IMHelper;
import com.tordalio.fansclub.module.im.custommsg.NIMAudioMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMBarrageAttachment;
import com.tordalio.fansclub.module.im.custommsg.NIMImageMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMRoomInfoUpdateMsg;
import com.tordalio.fansclub.module.im.ui.InviteJoinChatRoomAct;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.roompreview.RoomPreviewDialog;
import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.tordalio.fansclub.view.barrage.BarrageView;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.base.FcActManager;
import com.draleno.corelib.util.ClickDebouncer;
import com.draleno.corelib.util.DisplayUtils;
import com.draleno.corelib.util.LogUtil;
import com.draleno.corelib.util.PrefsUtil;
import com.draleno.corelib.util.ToastUtils2;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class CardInfoView extends FrameLayout implements View.OnClickListener {
    static final String TAG = CardInfoView.class.getSimpleName();

    /**
     * Package-private so MessagesCallback can append loaded history.
     */
    AutoScrollView commentsView;
    private RecyclerView memberList;
    private TextView memberNumView;
    private TextView sendBarrageView;
    private View roomEndView;
    private TextView fullTipView;
    private BarrageView barrageView;
    private ShadowRelativeLayout shadowLayout;
    private View bgView;
    private TextView titleView;
    private TextView bigTitleView;
    private View inviteView;
    private View animContainer;
    private LottieAnimationView animView;

    /**
     * Package-private so JoinRoomCallback can compare the member count against the full limit of
     * 8.
     */
    MemberCardAdapter memberAdapter;
    /**
     * Id of the bound room, or null after leaveRoom; events and messages are matched against it,
     * so those naming other rooms are ignored.
     */
    String roomId;
    /**
     * Set by RoomInfoCallback, or by bindRoom, and nulled by leaveRoom. setUIByNameAndBg,
     * fetchChatHistory and showRoomContent read it without a null check, so it must be set before
     * they run.
     */
    RoomBean room;
    private IjkMediaPlayer player;
    /**
     * Last shown viewer count, moved by member join and exit notifications and raised by
     * setOnlineCount to at least the member count.
     */
    private int onlineCount;

    /**
     * Set at the end of initView, which the constructor runs, so it is true for every call made
     * after construction.
     */
    private boolean attached = false;
    /**
     * True once the room is known to be over; startPlayer, onClick and the invite button do
     * nothing while it is set, and showRoomContent clears it.
     */
    boolean roomEnded = false;
    private RoomPreviewDialog inputHandler;
    /**
     * Set only by bindRoom. It sends the barrage button through inputHandler and lets startPlayer
     * accept an active room id that merely contains roomId.
     */
    private boolean fromCardList;

    public CardInfoView(@NonNull Context context) {
        this(context, null);
    }

    public CardInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Binds from already loaded data, with no HTTP fetch: the old room is left first, then content
     * is shown and playback is attempted.
     */
    public void bindRoom(RoomBean data, RoomPreviewDialog inputHandler) {
        // Must run before roomId is replaced, because leaveRoom exits and clears using the current
        // roomId and then nulls roomId and room.
        leaveRoom();
        this.roomId = data.getRoomId();
        this.fromCardList = true;
        this.inputHandler = inputHandler;
        if (attached) {
            this.room = data;
            showRoomContent();
            startPlayer();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        // Registered before inflating. The subscriptions stay active until a LogEvent tagged with
        // IndexActivity's name arrives.
        EventBus.getDefault().register(this);
        LayoutInflater.from(context).inflate(R.layout.view_card_info, this);
        animContainer = findViewById(R.id.fl_anim);
        animView = findViewById(R.id.lav_anim);
        shadowLayout = findViewById(R.id.srl_bg);
        bgView = findViewById(R.id.v_bg);
        memberList = findViewById(R.id.rv_member);
        titleView = findViewById(R.id.tv_title);
        bigTitleView = findViewById(R.id.tv_big_title);
        memberNumView = findViewById(R.id.tv_member_num);
        commentsView = findViewById(R.id.asv_comments);
        roomEndView = findViewById(R.id.fl_room_end);
        fullTipView = findViewById(R.id.tv_full);
        sendBarrageView = findViewById(R.id.tv_send_barrage);
        barrageView = findViewById(R.id.bv_barrage);
        inviteView = findViewById(R.id.iv_invite);

        // Items are sized from the screen width minus a fixed horizontal dimension.
        memberAdapter = new MemberCardAdapter(context, DisplayUtils.getScreenWidth(context) - getResources().getDimensionPixelOffset(R.dimen.wdp80));
        // Four columns; RoomItemDecoration relies on this count to find the first row.
        memberList.setLayoutManager(new GridLayoutManager(context, 4));
        memberList.setAdapter(memberAdapter);
        memberList.addItemDecoration(new RoomItemDecoration(this));
        // Taps on the whole card go through onClick, debounced.
        ClickDebouncer.bindDebouncedClick(this, this);
        ClickDebouncer.bindDebouncedRunnable(sendBarrageView, () -> {
            if (!TextUtils.isEmpty(roomId)) {
                // Card-list bindings route barrage input through the preview dialog's handler;
                // otherwise a SendBarrageDialog opens over the top activity's decor view.
                if (fromCardList) {
                    inputHandler.showCard();
                } else {
                    new SendBarrageDialog(FcActManager.getInstance().getTopActivity(), roomId).show(FcActManager.getInstance().getTopActivity().getWindow().getDecorView());
                }
            }
        });
        ClickDebouncer.bindDebouncedRunnable(inviteView, () -> {
            if (roomEnded) return;
            InviteJoinChatRoomAct.start(getContext(), room);
        });
        if (!TextUtils.isEmpty(roomId)) {
            getRoomInfo();
        }
        attached = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(FlagTextEvent event) {
        // Only a false flag for this room triggers a refetch.
        if (event.text.equals(roomId) && !event.flag) {
            getRoomInfo();
        }
    }

    /**
     * Every StringFlagEvent first stops the current player, whatever room it names. Playback
     * restarts only when the flag is false, the text is this roomId, the user is not in a room and
     * the room has not ended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(StringFlagEvent event) {
        stopPlayer();
        if (event.flag) return;
        if (event.text.equals(roomId)) {
            if (IMHelper.getInstance().isInRoom()) return;
            if (roomEnded) return;
            // Posted, so startPlayer runs on a later main-loop pass, after the current handler and
            // its caller have finished.
            post(this::startPlayer);
        }
    }

    /**
     * The response is handled by RoomInfoCallback, which shows the room and decides whether it has
     * ended.
     */
    private void getRoomInfo() {
        RetrofitManager.getApiService().getRoomInfo(roomId).enqueue(new RoomInfoCallback(this));
    }

    /**
     * Called by HistoryCallback after the chat room is entered; the loaded list goes to
     * commentsView through MessagesCallback.
     */
    final void fetchChatHistory() {
        IMHelper.getInstance().loadRecentMessages(room.getRoomId(), new MessagesCallback(this));
    }

    /**
     * Status 0 is written so that startPlayer, which plays only status 1, will not start this room
     * again. Members are cleared, the end overlay replaces the animation and viewer count, and
     * audio stops.
     */
    final void showRoomEnd() {
        roomEnded = true;
        if (room != null) {
            room.setStatus(0);
        }
        memberAdapter.clear();
        roomEndView.setVisibility(VISIBLE);
        animContainer.setVisibility(GONE);
        memberNumView.setVisibility(GONE);
        stopPlayer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(ChatRoomKickOutEvent event) {
        if (event.getRoomId().equals(roomId)) {
            showRoomEnd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(NameEvent event) {
        if (event.text.equals(roomId)) {
            showRoomEnd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(IdNameEvent event) {
        // Id 2 stops audio and id 1 refetches room info; any other id is ignored.
        if (event.id == 2) {
            stopPlayer();
        } else if (event.id == 1) {
            getRoomInfo();
        }
    }

    /**
     * Leaves the previous room, then fetches the new one; display and playback follow in
     * RoomInfoCallback. fromCardList and inputHandler keep their earlier values.
     */
    public void setRoomId(String roomId) {
        leaveRoom();
        this.roomId = roomId;

        if (attached) {
            getRoomInfo();
        }
    }

    // Seat changes; when the member at position 1 leaves, the room ends
    private void handleAudioMsg(NIMAudioMsg attachment) {
        // Categories other than 4, 5 and 6 change no members but still re-evaluate the full tip.
        switch (attachment.getCategory()) {
            case 5:
            case 6:
                memberAdapter.removeUser(attachment.getOutId());
                if (attachment.getPosition() == 1) {
                    showRoomEnd();
                }
                break;
            case 4:
                memberAdapter.addOrUpdateUser(attachment);
                break;
        }
        updateFullTip();
    }

    private void updateFullTip() {
        // 8 or more members counts as full, the same limit JoinRoomCallback uses to refuse
        // joining.
        fullTipView.setVisibility(memberAdapter.getMemberCount() >= 8 ? VISIBLE : GONE);
    }

    /**
     * Shows count only when it is at least the member count. Otherwise it recurses once with the
     * larger of the stored onlineCount and the member count, which then passes. Example: 5
     * members, count 3, onlineCount 2 gives a call with 5, which is stored and shown.
     */
    @SuppressLint("SetTextI18n")
    final void setOnlineCount(int count) {
        if (memberAdapter.getMemberCount() <= count) {
            onlineCount = count;
            memberNumView.setText(String.valueOf(count) + "人正在围观");
        } else {
            setOnlineCount(onlineCount > memberAdapter.getMemberCount() ? onlineCount : memberAdapter.getMemberCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(ChatRoomMessage message) {
        // Only chat-room messages for this card's room are handled.
        if (message.getSessionId().equals(roomId) && message.getSessionType() == SessionTypeEnum.ChatRoom) {
            // Seat messages are handled here and then still run through the type checks below.
            if (message.getAttachment() instanceof NIMAudioMsg) {
                handleAudioMsg(((NIMAudioMsg) message.getAttachment()));
            }
            if (message.getMsgType() == MsgTypeEnum.notification) {
                if (message.getAttachment() instanceof ChatRoomNotificationAttachment) {
                    NotificationAttachment attachment = ((ChatRoomNotificationAttachment) message.getAttachment());
                    if (attachment.getType() == NotificationType.ChatRoomMemberIn) {
                        // Joins by the current account are not counted.
                        if (!message.getFromAccount().equals(IMCore.getInstance().getAccount())) {
                            // The prefix increment updates the field before the call, so
                            // setOnlineCount sees the new value and may raise it further to the
                            // member count.
                            setOnlineCount(++onlineCount);
                        }
                    } else if (attachment.getType() == NotificationType.ChatRoomMemberExit) {
                        setOnlineCount(--onlineCount);
                    }
                }
            } else if (message.getAttachment() instanceof NIMRoomInfoUpdateMsg) {
                NIMRoomInfoUpdateMsg attachment = ((NIMRoomInfoUpdateMsg) message.getAttachment());
                // Name and colour updates are written into room before the title and background
                // are redrawn.
                room.setChatRoomName(attachment.getChatRoomName());
                room.setColorType(attachment.getColorType());
                setUIByNameAndBg();
            } else if (message.getAttachment() instanceof NIMBarrageAttachment) {
                NIMBarrageAttachment attachment = ((NIMBarrageAttachment) message.getAttachment());
                barrageView.addBarrage(attachment.getText());
            } else if (message.getMsgType() == MsgTypeEnum.text || message.getMsgType() == MsgTypeEnum.image || message.getAttachment() instanceof NIMImageMsg) {
                commentsView.addMessage(message);
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (roomEnded) return;
        if (PrefsUtil.isRoomBlocked(IMCore.getInstance().getAccount(), roomId)) {
            ToastUtils2.showToast(getContext(), "无法加入聚会");
            return;
        }
        if (room == null) {
            // While room is still loading the click reposts itself every 300 ms, and each retry
            // repeats the ended and blocked checks.
            postDelayed(() -> onClick(CardInfoView.this), 300);
            return;
        }
        IMHelper.getInstance().checkAudioPermissions(getContext(), true, new JoinRoomCallback(CardInfoView.this));
    }

    /**
     * No threadMode, so this runs on the posting thread, unlike the other handlers. After
     * unregistering, none of this view's event handlers run again.
     */
    @Subscribe
    public void onReviceMsg(BaseActivity.LogEvent event) {
        if (event.tag.equals(IndexActivity.class.getSimpleName())) {
            stopPlayer();
            EventBus.getDefault().unregister(CardInfoView.this);
            LogUtil.error(TAG, "event unregister by cardview :" + CardInfoView.this.hashCode());
        }
    }


    /**
     * Needs room set. It resets the ended state, applies the title and colours, and loads members,
     * passing whether the current account is the room's outId. It then queries the online count
     * and enters the chat room.
     */
    final void showRoomContent() {
        roomEndView.setVisibility(GONE);
        memberNumView.setVisibility(VISIBLE);
        roomEnded = false;
        setUIByNameAndBg();
        memberAdapter.setUsers(room.getChatRoomUser());
        memberAdapter.setTeamInfo(roomId, IMCore.getInstance().getAccount().equals(room.getOutId()));
        getNetChatRoomInfo();
        IMHelper.getInstance().enterChatRoom(roomId, new HistoryCallback(this));
        updateFullTip();
    }

    private void leaveRoom() {
        // Does nothing when no room is bound, so the first bind only sets the new id.
        if (TextUtils.isEmpty(roomId)) return;
        // The chat room is exited only if IM reports this card's room as joined.
        if (IMHelper.getInstance().isInChatRoom(roomId)) {
            IMHelper.getInstance().exitChatRoom(roomId, new ExitRoomCallback(this));
        }
        commentsView.clearMessages();
        barrageView.clearBarrages();
        stopPlayer();
        roomId = null;
        room = null;
    }

    /**
     * A null player makes this a no-op, so it may be called repeatedly. Errors from stop or
     * release are swallowed so player is still nulled and the animation hidden.
     */
    private synchronized void stopPlayer() {
        if (player != null) {
            LogUtil.error(TAG, "playSound roomId:" + roomId + "|" + "停止播放.");
            try {
                player.stop();
                player.release();
            } catch (Throwable ignored) {

            }
            player = null;
            animContainer.setVisibility(GONE);
        }
    }

    private void getNetChatRoomInfo() {
        // The count reaches setOnlineCount through OnlineCountCallback.
        IMHelper.getInstance().queryRoomMemberCount(roomId, new OnlineCountCallback(this));
    }

    public void setUIByNameAndBg() {
        // Reads room without a null check; runs from showRoomContent and on room-info update
        // messages.
        titleView.setText(room.getChatRoomName());
        bigTitleView.setText(room.getChatRoomName());
        bgView.setBackgroundResource(RoomBean.ColorType.parseBackgroundDrawable(room.getColorType()));
        shadowLayout.setShadowColor(RoomBean.ColorType.parseBackgroundShadow(room.getColorType()));
    }

    /**
     * Returns early with no room, an ended room, or while the user is in a room. Otherwise it
     * shows the looping loading animation, then builds a player only for a live room (status 1)
     * that has channel info. The room must equal the active room id ignoring case, or, for
     * card-list bindings, be contained in it.
     */
    private void startPlayer() {
        if (room == null) return;
        if (roomEnded) return;
        if (IMHelper.getInstance().isInRoom()) return;
        animView.setImageAssetsFolder("card_loading_imgs/");
        animView.setAnimation("card_loading.json");
        animView.setRepeatCount(ValueAnimator.INFINITE);
        animView.playAnimation();
        animContainer.setVisibility(VISIBLE);
        // Only the active room's live stream is played
        if ((roomId.equalsIgnoreCase(IMHelper.getInstance().getActiveRoomId()) || (fromCardList
                && IMHelper.getInstance().getActiveRoomId() != null
                && IMHelper.getInstance().getActiveRoomId().contains(roomId)))
                && room.getStatus() == 1
                && room.getChannelInfo() != null) {
            try {
                player = new IjkMediaPlayer();
                player.setLogEnabled(AppConfig.debug);
                // Audio is routed on the voice-call stream.
                player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                player.setDataSource(room.getChannelInfo().getRet().getRtmpPullUrl());
                // These options limit stream probing and turn off packet buffering so that audio
                // starts with little delay.
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240L);
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L);
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L);
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1L);
                // On error the player is torn down and startPlayer runs again, rechecking room,
                // ended and in-room state before rebuilding; returning true marks the error
                // handled.
                player.setOnErrorListener((mp, what, extra) -> {
                    LogUtil.error(TAG, "ijkplayer OnError what:" + what + ",extra:" + extra);
                    stopPlayer();
                    startPlayer();
                    return true;
                });
                player.setOnInfoListener((mp, what, extra) -> {
                    LogUtil.error(TAG, "ijkplayer onInfo what:" + what + ",extra:" + extra);
                    return true;
                });
                // The null check covers stopPlayer running while preparation was still in
                // progress. Once playing, the loading animation is replaced by a looping wave.
                player.setOnPreparedListener(iMediaPlayer -> {
                    if (player != null) {
                        player.start();
                    }
                    animView.setAnimation("sonic_wave_small.json");
                    animView.setRepeatCount(ValueAnimator.INFINITE);
                    animView.playAnimation();
                });
                // Returns at once; playback begins in the prepared listener.
                player.prepareAsync();
                LogUtil.error(TAG, "playSound roomId:" + roomId + "|" + "开始播放.");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Public entry point for callers outside the card to stop audio.
     */
    public void stopPlayback() {
        stopPlayer();
    }

    public int getChannelUserCount() {
        // Returns 0 when there is no adapter.
        return memberAdapter == null ? 0 : memberAdapter.getMemberCount();
    }
}
