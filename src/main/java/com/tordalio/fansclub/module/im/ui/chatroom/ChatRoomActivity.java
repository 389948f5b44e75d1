/*
 * Runs a group voice-and-text party screen. initView reads the room id and flags from the
 * launching Intent and takes over two static hand-off fields, a cached RoomBean and an entry
 * callback, clearing each once read. initUI wires the message list, member grid, emoticon pager
 * and game panel before initNetData asks the server for room info. setUI then enters the IM chat
 * room or loads its history and joins the room when needed. EventBus delivers chat messages,
 * kick-outs, speaker levels and live-event codes between the registration in initView and the
 * unregistration in onDestroy, and these handlers keep mRoomInfo, the online count and the mute
 * flag current.
 */
package com.tordalio.fansclub.module.im.ui.chatroom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.db.dao.FcDatabase;
import com.tordalio.fansclub.entity.EmoticonImgBean;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.event.BareEvent;
import com.tordalio.fansclub.event.ChannelUserEvent;
import com.tordalio.fansclub.event.CountEvent;
import com.tordalio.fansclub.event.CountMapEvent;
import com.tordalio.fansclub.event.EmoticonSendEvent;
import com.tordalio.fansclub.event.ValueEvent;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.choice.ChoiceDialog;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.im.core.IMHelper;
import com.tordalio.fansclub.module.im.core.PhoneReceiver;
import com.tordalio.fansclub.module.im.custommsg.NIMAudioMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMBarrageAttachment;
import com.tordalio.fansclub.module.im.custommsg.NIMGameMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMRoomInfoUpdateMsg;
import com.tordalio.fansclub.module.im.ui.CreatePartyActivity;
import com.tordalio.fansclub.module.im.ui.InviteJoinChatRoomAct;
import com.tordalio.fansclub.module.im.ui.chatroom.adapter.ChatMessageAdapter;
import com.tordalio.fansclub.module.im.ui.chatroom.adapter.RoomMemberAdapter;
import com.tordalio.fansclub.module.im.ui.emoticon.ExpressionGroupAdapter;
import com.tordalio.fansclub.module.publish.GalleryLauncher;
import com.tordalio.fansclub.util.SoftKeyBoardHelper;
import com.tordalio.fansclub.view.ScaleCircleNavigator;
import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.tordalio.fansclub.view.barrage.BarrageView;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.ClickDebouncer;
import com.draleno.corelib.util.DisplayUtils;
import com.draleno.corelib.util.InputUtils2;
import com.draleno.corelib.util.Logger;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;
import com.luck.picture.lib.PictureSelector;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatRoomActivity extends BaseActivity {

    private static final String HINT_KEY = ChatRoomActivity.class.getSimpleName() + "_hint_key";

    static boolean isAlertMuteHint = true;

    /**
     * Local microphone state shared by action and setSoundIcon; initView starts it at true, and
     * setSoundIcon overwrites it with whatever state it is given.
     */
    boolean isMute;

    @BindView(R.id.bv_barrage)
    BarrageView bvBarrage;

    @BindView(R.id.srl_action)
    ShadowRelativeLayout srlAction;

    @BindView(R.id.v_action_bg)
    View vActionBg;

    @BindView(R.id.iv_sound)
    ImageView ivSound;

    @BindView(R.id.iv_exit)
    ImageView ivExit;

    @BindView(R.id.iv_edit)
    View ivEdit;

    @BindView(R.id.iv_invite)
    ImageView ivInvite;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @BindView(R.id.tv_member_num)
    TextView tvMemberNum;

    @BindView(R.id.tv_big_title)
    TextView tvBigTitle;

    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;

    @BindView(R.id.iv_img_open)
    ImageView ivImgOpen;

    @BindView(R.id.iv_chose_img)
    ImageView ivChoseImg;

    @BindView(R.id.iv_open_emoticion)
    ImageView ivOpenEmoticion;

    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.tv_send)
    TextView tvSend;

    @BindView(R.id.ll_expression)
    LinearLayout llExpression;

    @BindView(R.id.mi_expressions)
    MagicIndicator miExpressions;

    @BindView(R.id.rv_expression)
    RecyclerView rvExpression;

    @BindView(R.id.fl_hint)
    View flHint;

    @BindView(R.id.v_hint_click)
    View vHintClick;

    @BindView(R.id.fl_background)
    FrameLayout flBackground;

    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;

    @BindView(R.id.tv_expression_empty)
    TextView tvExpressionEmpty;

    /**
     * Both come from Intent extras and default to false; isCreator decides who sees the edit, end
     * and next controls, and who reacts to kick-out and event code 504.
     */
    private boolean isCreator, isRecovery;

    String roomId;

    RoomBean mRoomInfo;

    /**
     * Seeded in GetChatRoomInfos and then moved one step at a time by the member-in and
     * member-exit notices in onReviceMsg.
     */
    private int onlineUserCount;

    /**
     * Static hand-off slot: setCacheBean fills it before launch and initView moves it into
     * mRoomInfo and clears it, so only one activity instance picks up each bean.
     */
    private static RoomBean TEMP_ROOM_BEAN;

    public static void setCacheBean(RoomBean bean) {
        TEMP_ROOM_BEAN = bean;
    }

    @BindView(R.id.rv_messages)
    RecyclerView rvMessage;

    @BindView(R.id.rv_member)
    RecyclerView rvMember;

    ChatMessageAdapter mChatRoomAdapter;

    RoomMemberAdapter mChatRoomMemberAdapter;

    private LinearLayoutManager mMeesageLayoutManager;

    HistoryScrollListener mChatMessageHistoryLoadListener;

    /**
     * While true, both pullHistory overloads return without starting another load.
     */
    boolean isLoadingHistory;

    private ExpressionGroupAdapter mExpressionFatherAdapter;

    LinearLayoutManager mExpressionLayoutManager;

    /**
     * Another static hand-off: initView copies it into entryParamCallback and then nulls it, so a
     * later launch cannot reuse a stale callback.
     */
    public static ResultCallback<Boolean> ENTRY_PARAM_CALLBACK;

    ResultCallback<Boolean> entryParamCallback;

    @BindView(R.id.rl_game_panel)
    View rlGamePanel;

    @BindView(R.id.iv_game_arrow)
    ImageView ivGameArrow;

    @BindView(R.id.tv_game_type)
    TextView tvGameType;

    @BindView(R.id.tv_game_end)
    View tvGameEnd;

    @BindView(R.id.tv_game_content)
    TextView tvGameContent;

    @BindView(R.id.tv_game_next)
    View tvGameNext;

    @BindView(R.id.ll_game_operation)
    View llGameOperation;

    @BindView(R.id.iv_game_status)
    ImageView ivGameStatus;

    @BindView(R.id.iv_game1)
    View ivGame1;

    @BindView(R.id.iv_game2)
    View ivGame2;

    @BindView(R.id.iv_game3)
    View ivGame3;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_chat_room;
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarHelper.makeStatusBarTransparent(this);
        StatusBarHelper.setStatusBarDark(this);
    }

    @Override
    protected void initView() {
        // Keeps the display awake for as long as the party screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PhoneReceiver.listenForOutgoingCalls();
        EventBus.getDefault().register(this);
        // A cached bean lets initNetData paint the header before the server answers; without one,
        // mRoomInfo stays null until room info arrives.
        if(TEMP_ROOM_BEAN!=null) {
            mRoomInfo = TEMP_ROOM_BEAN;
            TEMP_ROOM_BEAN = null;
        }
        isMute = true;
        roomId = getIntent().getStringExtra("roomId");
        isCreator = getIntent().getBooleanExtra("isCreator", false);
        isRecovery = getIntent().getBooleanExtra("isRecovery", false);
        entryParamCallback = ENTRY_PARAM_CALLBACK;
        ENTRY_PARAM_CALLBACK = null;
        // initUI must run first, because it creates the adapters that setUI and the event handlers
        // write into.
        initUI();
        initNetData();
    }

    @Override
    public void onBackPressed() {
        // Confirm dialog on back: the first listener leaves the room and finishes only once the
        // exit completes, while the second finishes the screen without calling leave.
        new ChoiceDialog(this,
                "确认退出聚会？", "最小化聚会后，\n依然可以接收到聚会的消息。", "退出聊天", "最小化", (dialogInterface, i) -> {
            // super.onBackPressed is passed in as the completion runnable, so the activity closes
            // after exitRoom reports back through BooleanRunnableCallback.
            leave(() -> super.onBackPressed());
        }, (dialogInterface, i) -> {
            super.onBackPressed();
        }).show();
    }



    private void initNetData() {
        // Paints the title and header colour from the cached bean right away; the server request
        // below is sent whether or not a cached bean exists.
        if (mRoomInfo != null) {
            rlTop.setBackgroundResource(RoomBean.ColorType.parseBackgroundDrawableNotCorners(mRoomInfo.getColorType()));
            tvSmallTitle.setText(mRoomInfo.getChatRoomName());
            tvBigTitle.setText(mRoomInfo.getChatRoomName());
        }
        RetrofitManager.getApiService().getRoomInfo(roomId).enqueue(new RoomInfoCallback(this));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initUI() {

        // The game panel is made wider than the screen, by 20dp; on a 1080px-wide screen at
        // density 3 that gives 1080 + 60 = 1140px.
        rlGamePanel.getLayoutParams().width = DisplayUtils.getScreenWidth(this) + DisplayUtils.dpToPx(this, 20);

        rvMember.setLayoutManager(new GridLayoutManager(this, 4));
        rvMember.addItemDecoration(new MemberItemDecoration(this));
        // Four-column member grid; the adapter is handed the screen width minus the wdp50
        // dimension to size its cells.
        mChatRoomMemberAdapter = new RoomMemberAdapter(this, DisplayUtils.getScreenWidth(this) - getResources().getDimensionPixelOffset(R.dimen.wdp50), roomId, isCreator);
        rvMember.setAdapter(mChatRoomMemberAdapter);

        mMeesageLayoutManager = new LinearLayoutManager(this);
        rvMessage.setLayoutManager(mMeesageLayoutManager);
        int offset = getResources().getDimensionPixelOffset(R.dimen.wdp15);
        rvMessage.addItemDecoration(new MessageItemDecoration(this, offset));
        mChatRoomAdapter = new ChatMessageAdapter(this, isCreator);
        rvMessage.setAdapter(mChatRoomAdapter);

        // Touching the message list closes the emoticon panel, or else the game panel, and returns
        // false so the list still handles the touch and scrolls.
        rvMessage.setOnTouchListener((view, motionEvent) -> {
            if (llExpression.getVisibility() == View.VISIBLE) {
                llExpression.setVisibility(View.GONE);
            } else if (llGameOperation.getVisibility() == View.VISIBLE) {
                llGameOperation.setVisibility(View.GONE);
                ivGameStatus.setImageResource(R.drawable.ic_game);
            }
            return false;
        });

        // Posted so flBackground has been laid out and getHeight is real; the bottom area gets
        // whatever is left below wdp330, e.g. 2000px minus 990px gives 1010px.
        flBackground.post(() -> {
            flBottom.getLayoutParams().height = flBackground.getHeight() - getResources().getDimensionPixelOffset(R.dimen.wdp330);
            flBottom.setLayoutParams(flBottom.getLayoutParams());
        });

        SoftKeyBoardHelper.attach(this, new KeyboardVisibilityListener(this));

        // Toggles the extra tool row; it is open when the emoticon button is visible, and the game
        // button only appears in the row for the creator.
        ClickDebouncer.bindDebouncedRunnable(ivImgOpen, () -> {
            if (ivOpenEmoticion.getVisibility() == View.GONE) {
                ivImgOpen.setImageResource(R.drawable.ic_chat_room_img_close);
                ivOpenEmoticion.setVisibility(View.VISIBLE);
                ivChoseImg.setVisibility(View.VISIBLE);
                if (llExpression.getVisibility() == View.VISIBLE) {
                    llExpression.setVisibility(View.GONE);
                }
                if(isCreator){
                    ivGameStatus.setVisibility(View.VISIBLE);
                }
            } else {
                ivImgOpen.setImageResource(R.drawable.ic_chat_room_img_open);
                ivOpenEmoticion.setVisibility(View.GONE);
                ivChoseImg.setVisibility(View.GONE);
                if(isCreator) {
                    ivGameStatus.setVisibility(View.GONE);
                }
            }

        });

        ClickDebouncer.bindDebouncedRunnable(ivChoseImg, () -> GalleryLauncher.openGallery(this,1));

        // Opens the emoticon panel when it is hidden or the keyboard is up. The keyboard is hidden
        // first and the panel is shown 50 ms later, so the two don't appear together; the game
        // panel is closed at the same time.
        ClickDebouncer.bindDebouncedRunnable(ivOpenEmoticion, () -> {
            if (llExpression.getVisibility() == View.GONE || InputUtils2.isKeyboardShown(getWindow())) {
                InputUtils2.hideKeyboard(this, etInput);
                Runnable runnable = () -> llExpression.setVisibility(View.VISIBLE);
                ivOpenEmoticion.postDelayed(runnable, 50);
                llGameOperation.setVisibility(View.GONE);
                ivGameStatus.setImageResource(R.drawable.ic_game);
            } else {
                llExpression.setVisibility(View.GONE);
            }
        });

        // Game panel and keyboard take turns in the same space: opening the panel hides the
        // keyboard and shows a keyboard icon, and closing it refocuses the input and brings the
        // keyboard back.
        ClickDebouncer.bindDebouncedRunnable(ivGameStatus, () -> {
            if (llGameOperation.getVisibility() == View.GONE) {
                InputUtils2.hideKeyboard(this, etInput);
                llGameOperation.setVisibility(View.VISIBLE);
                ivGameStatus.setImageResource(R.drawable.ic_keyboard);
                llExpression.setVisibility(View.GONE);
            } else {
                llGameOperation.setVisibility(View.GONE);
                etInput.requestFocus();
                InputUtils2.showKeyboard(this, etInput);
                ivGameStatus.setImageResource(R.drawable.ic_game);
            }
        });

        ClickDebouncer.bindDebouncedRunnable(ivExit, this::onBackPressed);

        etInput.addTextChangedListener(new InputTextWatcher(this));

        // One button with two jobs, decided in action: send the typed text, or toggle the
        // microphone when the input is blank.
        ClickDebouncer.bindDebouncedRunnable(srlAction, this::action);

        ClickDebouncer.bindDebouncedRunnable(ivInvite, () -> InviteJoinChatRoomAct.start(this, mRoomInfo));

        mExpressionLayoutManager = new LinearLayoutManager(this);
        mExpressionLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvExpression.setLayoutManager(mExpressionLayoutManager);
        // Snaps the horizontal emoticon list to one page at a time; the page count also drives the
        // circle indicator.
        new PagerSnapHelper().attachToRecyclerView(rvExpression);
        mExpressionFatherAdapter = new ExpressionGroupAdapter(SessionTypeEnum.ChatRoom, roomId);
        rvExpression.setAdapter(mExpressionFatherAdapter);

        // Loads emoticons once at start-up; the handler never reads its event, so null is fine.
        onRefreshEmoticon(null);


        if (isCreator) {
            ivEdit.setVisibility(View.VISIBLE);
            ClickDebouncer.bindDebouncedRunnable(ivEdit, () -> CreatePartyActivity.edit(this, mRoomInfo));
        }

        // When resuming an existing session, the sound button reflects IMCore's current local mute
        // state rather than the default set in initView.
        if (isRecovery) {
            setSoundIcon(IMCore.getInstance().isLocalAudioMuted());
        }

        ClickDebouncer.bindDebouncedClick(ivGame1, (v) -> {
            openGame(1);
        });
        ClickDebouncer.bindDebouncedClick(ivGame2, (v) -> {
            openGame(2);
        });
        ClickDebouncer.bindDebouncedClick(ivGame3, (v) -> {
            openGame(3);
        });
        ClickDebouncer.bindDebouncedClick(tvGameNext, (v) -> {
            nextGame();
        });
        ClickDebouncer.bindDebouncedClick(tvGameEnd, (v) -> {
            closeGame();
        });
    }

    /**
     * Sends state "1" with the chosen type as the game id; nextGame sends "2" and closeGame sends
     * "3" with the running game's id. None of them changes mRoomInfo here; the panel updates when
     * a NIMGameMsg arrives in onReviceMsg.
     */
    private void openGame(int gameType) {
        RetrofitManager.getApiService().updateGameState(roomId, String.valueOf(gameType), "1").enqueue(new EmptyMapResponseCallback(this));
    }

    private void nextGame() {
        // Without a running game there is no id to send, so the request is skipped.
        RoomBean.GameInfo gameInfo = mRoomInfo.getGameInfo();
        if(gameInfo == null) return;
        RetrofitManager.getApiService().updateGameState(roomId, String.valueOf(gameInfo.getGameId()), "2").enqueue(new EmptyMapResponseCallback2(this));
    }

    private void closeGame() {
        RoomBean.GameInfo gameInfo = mRoomInfo.getGameInfo();
        if(gameInfo == null) return;
        RetrofitManager.getApiService().updateGameState(roomId, String.valueOf(gameInfo.getGameId()), "3").enqueue(new EmptyMapResponseCallback3(this));
    }

    /**
     * Shows the panel only while mRoomInfo has game info. Non-creators never get the end and next
     * buttons, and each call rebinds the arrow listener, replacing the previous one.
     */
    private void setGameStatusUI() {
        if (mRoomInfo.getGameInfo() != null) {
            rlGamePanel.setVisibility(View.VISIBLE);

            if(!isCreator){
                tvGameEnd.setVisibility(View.GONE);
                tvGameNext.setVisibility(View.GONE);
            }

            ClickDebouncer.bindDebouncedClick(ivGameArrow, view -> {
                if (tvGameContent.getVisibility() == View.VISIBLE) {
                    tvGameContent.setVisibility(View.GONE);
                    ivGameArrow.setImageResource(R.drawable.ic_shape_game_arrow_down);
                    if (isCreator) {
                        tvGameEnd.setVisibility(View.GONE);
                        tvGameNext.setVisibility(View.GONE);
                    }
                } else {
                    ivGameArrow.setImageResource(R.drawable.ic_shape_game_arrow_up);
                    tvGameContent.setVisibility(View.VISIBLE);
                    if (isCreator) {
                        tvGameEnd.setVisibility(View.VISIBLE);
                        tvGameNext.setVisibility(View.VISIBLE);
                    }
                }
                setGameUI();
                // The message list is refreshed after the panel changes, posted so it runs after
                // the current view update.
                ivGameArrow.post(() -> mChatRoomAdapter.notifyDataSetChanged());
            });
            mChatRoomAdapter.notifyDataSetChanged();
            setGameUI();
        } else {
            rlGamePanel.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the label from the panel state: expanded shows the game name followed by a colon with
     * the content below it, and collapsed shows a longer sentence with the name in quotes.
     */
    @SuppressLint("SetTextI18n")
    private void setGameUI() {
        if (mRoomInfo.getGameInfo() != null) {
            RoomBean.GameInfo gameInfo = mRoomInfo.getGameInfo();
            if (tvGameContent.getVisibility() == View.VISIBLE) {
                tvGameType.setText(gameInfo.getGameName() + "：");
            } else {
                tvGameType.setText("正在进行“" + gameInfo.getGameName() + "”");
            }
            tvGameContent.setText(gameInfo.getContent());
        }
    }

    /**
     * Reads mRoomInfo throughout, so it must be set first. Two separate checks follow: chat-room
     * membership picks between loading history and entering, and isInRoom decides whether join
     * runs.
     */
    final void setUI() {
        setGameStatusUI();
        setUIByNameAndBg();
        if (IMHelper.getInstance().isInChatRoom(roomId)) {
            GetChatRoomInfos();
        } else {
            IMHelper.getInstance().enterChatRoom(roomId, new RefreshRoomInfoCallback(this));
        }

        if(!IMHelper.getInstance().isInRoom())
        {
            join();
        }
    }

    /**
     * Shared by setUI and the room-info update message, so a rename or colour change repaints the
     * header and reloads the member grid from mRoomInfo.
     */
    private void setUIByNameAndBg() {
        rlTop.setBackgroundResource(RoomBean.ColorType.parseBackgroundDrawableNotCorners(mRoomInfo.getColorType()));
        tvSmallTitle.setText(mRoomInfo.getChatRoomName());
        tvBigTitle.setText(mRoomInfo.getChatRoomName());
        mChatRoomMemberAdapter.setUsers(mRoomInfo.getChatRoomUser());
    }

    @SuppressLint("SetTextI18n")
    private void setOnlineCount(int count) {
        // For example, a count of 3 shows as "3人在线".
        tvMemberNum.setText(count + "人在线");
    }

    /**
     * 有输入时发送文字，否则切换静音状态
     */
    private void action() {
        // Trimmed first, so input made only of spaces counts as empty and toggles the microphone
        // instead of sending.
        String input = etInput.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            IMCore.getInstance().sendChatRoomText(roomId, input, null);
            etInput.setText("");
        } else {
            // The flag is flipped before the request, so the value sent (1 muted, 0 unmuted) is
            // the new state; the button look is not changed here.
            isMute = !isMute;
            RetrofitManager.getApiService().setChatRoomUserMute(roomId, isMute ? 1 : 0).enqueue(new SendMicStatusCallback(this));
        }
    }

    /**
     * 拉取历史消息
     */
    private void pullHistory() {
        // Loads the latest history; the flag stops a second load from starting while one is in
        // flight.
        if (isLoadingHistory) return;
        isLoadingHistory = true;
        IMHelper.getInstance().loadHistoryMessages(roomId, new LoadHistoryCallback(this));
    }

    private void pullHistory(ChatRoomMessage firstMessage) {
        // A null first message means there is nothing to page back from, so no request is made.
        if (firstMessage == null) return;
        if (isLoadingHistory) return;
        isLoadingHistory = true;
        IMHelper.getInstance().loadHistoryMessages(roomId, firstMessage, new LoadMoreMessagesCallback(this));
    }



    //加入聊天室
    private void join() {
        IMHelper.getInstance().joinRoomOnServer(mRoomInfo, isCreator, new RoomEntryCallback(this));
    }

    private void leave() {
        leave(null);
    }

    /**
     * The optional runnable goes to BooleanRunnableCallback together with the activity; leave()
     * passes null when nothing should follow the exit.
     */
    private void leave(Runnable complete) {
        IMHelper.getInstance().exitRoom(mRoomInfo, new BooleanRunnableCallback(this, complete));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(ChatRoomKickOutEvent o) {
        // Only kick-outs for this room matter, and the creator ignores them; a member is told the
        // host ended the party, then leaves and closes.
        if (o.getRoomId().equals(roomId) && !isCreator) {
            showToast("房主结束了聚会");
            leave();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(CountEvent value) {
        // Any CountEvent closes the screen without calling leave.
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(ChatRoomMessage msg) {
        // Dispatch order matters. Audio messages are checked first, and categories 7 and 8 stop
        // here. Notifications, room updates, barrage texts and game category 2 are consumed.
        // Everything else, including game categories 1 and 3+, falls through to the message list.
        if (msg.getSessionId().equals(roomId) && msg.getSessionType() == SessionTypeEnum.ChatRoom) {
            if(msg.getAttachment() instanceof NIMAudioMsg) {
                if(handlerAudioMsg((NIMAudioMsg)msg.getAttachment())) {
                    return;
                }
            }
            if (msg.getMsgType() == MsgTypeEnum.notification) {
                if (msg.getAttachment() instanceof ChatRoomNotificationAttachment) {
                    ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) msg.getAttachment();
                    if (attachment.getType() == NotificationType.ChatRoomMemberIn) {
                        // The user's own entry notice is skipped, since the starting count already
                        // includes them.
                        if (!msg.getFromAccount().equals(IMCore.getInstance().getAccount())) {
                            setOnlineCount(++onlineUserCount);
                        }
                    } else if (attachment.getType() == NotificationType.ChatRoomMemberExit) {
                        // Exit notices lower the count whoever sent them.
                        setOnlineCount(--onlineUserCount);
                    }
                }
                return;
            } else if (msg.getAttachment() instanceof NIMRoomInfoUpdateMsg) {
                NIMRoomInfoUpdateMsg attachment = (NIMRoomInfoUpdateMsg) msg.getAttachment();
                mRoomInfo.setChatRoomName(attachment.getChatRoomName());
                mRoomInfo.setColorType(attachment.getColorType());
                setUIByNameAndBg();
                return;
            }  else if (msg.getAttachment() instanceof NIMBarrageAttachment) {
                NIMBarrageAttachment attachment = (NIMBarrageAttachment) msg.getAttachment();
                bvBarrage.addBarrage(attachment.getText());
                return;
            } else if(msg.getAttachment() instanceof NIMGameMsg) {
                NIMGameMsg attachment = (NIMGameMsg) msg.getAttachment();
                // Category 1 stores a new game and redraws the whole panel, category 2 swaps the
                // text only, and any other category clears the game and hides the panel.
                if(attachment.getCategory() == 1) {
                    mRoomInfo.setGameInfo(new RoomBean.GameInfo(attachment.getGameId(), attachment.getGameName(), attachment.getContent()));
                    setGameStatusUI();
                } else if(attachment.getCategory() == 2) {
                    mRoomInfo.setGameInfo(new RoomBean.GameInfo(attachment.getGameId(), attachment.getGameName(), attachment.getContent()));
                    setGameUI();
                    return;
                } else {
                    mRoomInfo.setGameInfo(null);
                    setGameStatusUI();
                }
            }

            addItem(msg, true);
        }
    }

    /**
     * Returns true only for categories 7 and 8, which change a member's mute flag and are kept out
     * of the list. Categories 4, 5 and 6 update the member grid and the message is still shown;
     * any other category does nothing.
     */
    private boolean handlerAudioMsg(NIMAudioMsg attachment) {
        switch (attachment.getCategory()) {
            case 4:
                mChatRoomMemberAdapter.upsertUser(attachment);
                break;
            case 5:
            case 6:
                mChatRoomMemberAdapter.removeUser(attachment.getOutId());
                break;
            case 7:
                mChatRoomMemberAdapter.setMute(attachment.getOutId(), true);
                return true;
            case 8:
                mChatRoomMemberAdapter.setMute(attachment.getOutId(), false);
                return true;
        }
        return false;
    }

    @Subscribe
    public void onExpressionClickMsg(EmoticonSendEvent event) {
        if (event.sessionType == SessionTypeEnum.ChatRoom && roomId.equals(event.text)) {
            IMCore.getInstance().sendChatRoomEmoticon(roomId, event.emoticon, null);
        }
    }

    @Subscribe
    public void onReviceMsg(ValueEvent event) {
        Logger.error(TAG_LOG, "OnLiveEventMsg:"+event.value);
        // Codes other than 500, 502, 503 and 505 are reported to Bugly. 504 is not in that list,
        // so it is both reported and, for the creator only, ends the party.
        if(event.value != 502 &&
                event.value != 500 &&
                event.value != 505 &&
                event.value != 503){
            CrashReport.postCatchedException(new Throwable("OnLiveEventMsg roomId:"+roomId+", event:"+event.value));
        }
        if(event.value == 504) {
            if(isCreator) {
                showToast("聚会已结束");
                leave();
                finish();
            }
        }
    }

    @Subscribe
    public void onReportSpeaker(CountMapEvent event) {
        // A level above 1500 marks a member as speaking; exactly 1500 or below clears the flag,
        // and every key in the map is updated each time.
        for(String key : event.counts.keySet()) {
            if(event.counts.get(key) > 1500) {
                mChatRoomMemberAdapter.updateSpeaking(key, true);
            } else {
                mChatRoomMemberAdapter.updateSpeaking(key, false);
            }
        }
    }

    @Subscribe
    @SuppressLint("SetTextI18n")
    public void onLongClickUserHeader(ChannelUserEvent event) {
        // Prefers the channel user's name when both are present. The mention is skipped if the
        // name already appears anywhere in the text; otherwise "hi" with name Ann becomes "hi@Ann
        // " and the cursor moves to the end.
        if (event.channelUser != null || event.user != null) {
            String userName = null;
            if(event.channelUser == null) {
                userName = event.user.getName();
            } else {
                userName = event.channelUser.getUserName();
            }
            if(!etInput.getText().toString().contains(userName)) {
                etInput.setText(etInput.getText() + "@"+userName + " ");
                etInput.requestFocus();
                etInput.setSelection(etInput.getText().length());
            }
        }
    }

    @Subscribe
    @SuppressLint("CheckResult")
    public void onRefreshEmoticon(BareEvent event) {
        // Reads the emoticon table on an io thread and delivers on the main thread; a null result
        // becomes an empty list, so the empty label shows instead of a crash.
        Observable.create((ObservableOnSubscribe<List<EmoticonImgBean>>) emitter -> {
            List<EmoticonImgBean> list = FcDatabase.getInstance().emoticonDao().getAll();
            if (list == null) list = new ArrayList<>();
            emitter.onNext(list);
            emitter.onComplete();
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(list -> {
                    mExpressionFatherAdapter.setEmoticons(list);
                    tvExpressionEmpty.setVisibility(mExpressionFatherAdapter.getEmoticonCount() > 0 ? View.GONE : View.VISIBLE);
                    // The page indicator is only built when there is more than one page.
                    if (mExpressionFatherAdapter.getItemCount() > 1) {
                        initEmoticonsNavigator();
                    }
                });
    }

    private void initEmoticonsNavigator() {
        miExpressions.setVisibility(View.VISIBLE);
        ScaleCircleNavigator mCircleNavigator = new ScaleCircleNavigator(this);
        // One circle per adapter page; tapping a circle smooth-scrolls the pager to that page.
        mCircleNavigator.setCircleCount(mExpressionFatherAdapter.getItemCount());
        mCircleNavigator.setNormalCircleColor(0xFFBBBCCD);
        mCircleNavigator.setSelectedCircleColor(0xFF6C6D84);
        mCircleNavigator.setMinRadius(DensityUtil.dp2px(2));
        mCircleNavigator.setMaxRadius(DensityUtil.dp2px(4));
        mCircleNavigator.setCircleClickListener(index -> mExpressionLayoutManager.smoothScrollToPosition(rvExpression, new RecyclerView.State(), index));
        miExpressions.setNavigator(mCircleNavigator);
        rvExpression.addOnScrollListener(new ExpressionScrollListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful result with request code 188 is handled, and only the first
            // selected file is sent as a chat-room image.
            if(requestCode ==188) {
                String path = PictureSelector.obtainMultipleResult(data).get(0).getPath();
                IMCore.getInstance().sendChatRoomImage(roomId, new File(path), null);
            }
        }
    }

    public void scrollToBottom() {
        // Posted so the jump runs after the newly added item has been laid out.
        rvMessage.post(() -> mMeesageLayoutManager.scrollToPositionWithOffset(mChatRoomAdapter.getItemCount() - 1, 0));
    }

    final void GetChatRoomInfos() {
        // Applies the room colour to message bubbles and starts the first history load, then
        // fetches the member count.
        mChatRoomAdapter.setColorTheme(mRoomInfo.getColorType());
        pullHistory();
        // The room's own count, this user included, is where the join and leave notices count from.
        IMHelper.getInstance().queryRoomMemberCount(roomId, new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                onlineUserCount = count;
                setOnlineCount(count);
            }
        });
    }

    public void addItem(ChatRoomMessage item, boolean isScrollBottom) {
        mChatRoomAdapter.addMessage(item);
        if (isScrollBottom) {
            // Auto-scrolls only when the reader is already near the bottom; with 20 items after
            // adding, a last visible position of 18 scrolls, while 15 keeps the reader where they
            // are.
            if (mMeesageLayoutManager.findLastVisibleItemPosition() >= mChatRoomAdapter.getItemCount() - 2) {
                scrollToBottom();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumes close the emoticon panel.
        if (llExpression.getVisibility() == View.VISIBLE) {
            llExpression.setVisibility(View.GONE);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public void setSoundIcon(boolean isNeedMute) {
        // Stores the given state and switches the button's shadow, background and icon to match
        // it.
        isMute = isNeedMute;
        if (isMute) {
            srlAction.setShadowColor(Color.parseColor("#55FF3E61"));
            vActionBg.setBackgroundResource(R.drawable.shape_chat_room_sound_mute_bg);
            ivSound.setImageResource(R.drawable.ic_chat_room_sound_open);
        } else {
            srlAction.setShadowColor(Color.parseColor("#33939AB3"));
            vActionBg.setBackgroundResource(R.drawable.shape_chat_room_sound_un_mute_bg);
            ivSound.setImageResource(R.drawable.ic_chat_room_sound_close);
        }
    }

    /**
     * Pages older history in: when the scroll state changes with one of the first eleven items
     * (index 10 or less) in view, it loads messages older than the adapter's first one.
     */
    class HistoryScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            int firstVisibleIndex = mMeesageLayoutManager.findFirstVisibleItemPosition();
            if (firstVisibleIndex <= 10) {
                if(!isLoadingHistory) {
                    pullHistory(mChatRoomAdapter.getFirstMessage());
                }
            }
        }
    }
}
