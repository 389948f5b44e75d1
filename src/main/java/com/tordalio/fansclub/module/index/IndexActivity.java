/*
 * Runs the app's main screen: two bottom tabs that switch between a party fragment and a community
 * fragment, and a central index button whose icon and animations show room and matching state.
 * initView registers for EventBus, asks for network callbacks, builds the tabs, starts the profile
 * request and handles pending launch targets stored in preferences. initMineInfo takes a loaded
 * profile, then logs into IM, loads emoticons and resets the user's room. EventBus subscribers
 * keep shared state (feed list type, card position, play tag, muted room) that the tab listener
 * and icon helpers read; onResume handles push and intent jumps and, once the card list has
 * loaded, reads an invite code from the clipboard.
 */
package com.tordalio.fansclub.module.index;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.tordalio.fansclub.DemoIntentService;
import com.tordalio.fansclub.DemoPushService;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.EventBean;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.event.CountEvent;
import com.tordalio.fansclub.event.IntFlagEvent;
import com.tordalio.fansclub.event.MatchStateChangedMsg;
import com.tordalio.fansclub.event.MessageEvent;
import com.tordalio.fansclub.event.MineEvent;
import com.tordalio.fansclub.event.PlainEvent;
import com.tordalio.fansclub.event.RoomEvent;
import com.tordalio.fansclub.event.RoomInfoEvent;
import com.tordalio.fansclub.event.SimpleEvent;
import com.tordalio.fansclub.event.SingleIntEvent;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.manager.FCConnectivityManager;
import com.tordalio.fansclub.manager.NotificationJumpManager;
import com.tordalio.fansclub.manager.NotifyAlertManager;
import com.tordalio.fansclub.module.boostgroup.BoostCreateGroupActivity;
import com.tordalio.fansclub.module.club.page.ClubPageActivity;
import com.tordalio.fansclub.module.club.recommend.ClubRecommendActivity;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.im.core.IMHelper;
import com.tordalio.fansclub.module.im.core.NIMReceiver;
import com.tordalio.fansclub.module.im.ui.ChatDialogUtils;
import com.tordalio.fansclub.module.index.fragment.CommunityFragment;
import com.tordalio.fansclub.module.index.fragment.GetTogetherFragment;
import com.tordalio.fansclub.module.index.match.MatchManager;
import com.tordalio.fansclub.module.index.match.MatchStatusDialog;
import com.tordalio.fansclub.module.mine.SexDialog;
import com.tordalio.fansclub.module.roompreview.RoomPreviewDialog;
import com.tordalio.fansclub.module.tags.GroupCreatedDialog;
import com.tordalio.fansclub.util.UpdateManager;
import com.tordalio.fansclub.view.NewUserGuideView;
import com.tordalio.fansclub.wxapi.WXShare;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.util.ClickDebouncer;
import com.draleno.corelib.util.DeviceUtils;
import com.draleno.corelib.util.Logger;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.util.PrefsUtil;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;
import com.jallerex.gvideoplayer.GVideoManager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.igexin.sdk.PushManager;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class IndexActivity extends BaseActivity {
    @BindView(R.id.tv_get_together)
    TextView tvGetTogether;

    @BindView(R.id.tv_community)
    TextView tvCommunity;

    @BindView(R.id.ll_get_together)
    LinearLayout llGetTogether;

    @BindView(R.id.ll_community)
    LinearLayout llCommunity;

    @BindView(R.id.iv_index)
    ImageView ivIndex;

    @BindView(R.id.fl_index)
    FrameLayout flIndex;

    @BindView(R.id.m_container)
    FrameLayout mContainer;

    @BindView(R.id.v_get_together)
    View vGetTogether;

    @BindView(R.id.v_community)
    View vCommunity;

    @BindView(R.id.iv_refresh_party)
    ImageView ivRefreshParty;

    @BindView(R.id.iv_refresh_community)
    ImageView ivRefreshCommunity;

    @BindView(R.id.lav_anim)
    LottieAnimationView lavAnim;

    @BindView(R.id.lav_anim_match)
    LottieAnimationView lavAnimMatch;

    //----------------- 逻辑成员变量 -------------------
    private GetTogetherFragment mGetTogetherFragment;
    private CommunityFragment mCommunityFragment;
    /**
     * Fragment now on screen. It is null until the first tab switch runs, so the hide and show
     * calls that use it rely on their catch blocks.
     */
    BaseFragment currentFragment;
    /**
     * Id of the selected tab container. It starts at 0, so the first programmatic click on the
     * party tab is not taken as a repeat tap.
     */
    private int lastChoseViewId;
    //列表请求成功后才去解析剪贴板中的邀请码
    private boolean isGetIndexCardsSuccess;
    public boolean isRefreshFeedList = false;
    /**
     * Two-digit code set by refresh events. The tens digit picks the community list (1) or the
     * friend list (2), and a units digit of 1 shows the community refresh icon. It is static, so
     * its value outlives this activity instance.
     */
    public static int feedListType = 0;
    /**
     * Profile from initMineInfo. parseInviteCode reads its id, and getCurrentRoomInfo reads its
     * out id.
     */
    MineBean mMineBean;

    /**
     * 当前页面播放的视频的TAG
     */
    private String mPlayTAG;

    /**
     * 因通话而关闭声音的房间ID，通话结束后用来恢复声音
     */
    private String lastCloseSoundRoomId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_index;
    }

    @Override
    protected void initView() {
        // Registering first lets the subscribers below receive events posted while startup is
        // still running.
        EventBus.getDefault().register(this);
        WXShare.getInstance().register(this);
        UpdateManager.getInstance().checkUpdate(this);
        // Clipboard parsing waits until the first SimpleEvent sets this flag.
        isGetIndexCardsSuccess = false;
        initPermission();
        // Builds both fragments and shows the party tab, so currentFragment is set before onResume
        // asks it to show.
        initUIEvents();
        //开始新用户指引
        if ((Boolean) PreferenceHelper.get("newUserJob", false)) {
            new NewUserGuideView.NewUserGuideBuilder(this).show();
        }

        //首次去拉取用户信息
        RetrofitManager.getApiService().getMineInfo()
                .enqueue(new MineInfoCallback(this));
        NotifyAlertManager.getInstance().requestAlert(NotifyAlertManager.Type.OPENAPP, this);

        NIMReceiver.startApp();
        StatusBarHelper.transparentStatusBar(this);
        StatusBarHelper.fitStatusBarHeight(this, mContainer);

        // The launch intent itself is not read; handlerIntent works only from values saved in
        // preferences.
        handlerIntent(getIntent());
    }

    /**
     * Each block launches its saved target once and then deletes the keys, so a later call does
     * nothing. Parse errors are swallowed, and each block is skipped when its keys are empty.
     */
    private void handlerIntent(Intent intent) {
        //打开待处理的助力建群页面
        try {
            String groupId = (String) PrefsUtil.get("browse_start_key_group_ready_id", "");
            if (!TextUtils.isEmpty(groupId)) {
                // Example: a stored id of "42" opens the boost-group page for group 42.
                BoostCreateGroupActivity.Companion.launchById(this, Long.parseLong(groupId));
                PrefsUtil.remove("browse_start_key_group_ready_id");
            }
        } catch (Exception e) {

        }


        //处理卡片详情
        try {
            String memberId = (String) PrefsUtil.get("card_preview_params_room_id", "");
            String userId = (String) PrefsUtil.get("card_preview_params_user_id", "");
            // Both the member id and the user id must be present; the user id is parsed as a long
            // for the request.
            if (!TextUtils.isEmpty(memberId) && !TextUtils.isEmpty(userId)) {
                RetrofitManager.getApiService().getUserInfoById(Long.parseLong(userId)).enqueue(new UserInfoCallback(this, memberId));
                PrefsUtil.remove("card_preview_params_room_id");
                PrefsUtil.remove("card_preview_params_user_id");
            }
        } catch (Exception e) {

        }
    }

    /**
     * 初始化表情
     *
     * @param mineBean
     */
    private void initEmoticons(MineBean mineBean) {
        RetrofitManager.getApiService().getEmoticonList(mineBean.getOutId(), 300)
                .enqueue(new EmoticonCallback(this));
    }

    final void initMineInfo(MineBean mineBean) {
        // The profile is stored and broadcast before the IM login, emoticon load and room reset,
        // because getCurrentRoomInfo reads mMineBean.
        mMineBean = mineBean;
        EventBus.getDefault().post(new MineEvent(mMineBean));
        //用户信息初始化完成之后去登陆IM
        IMCore.getInstance().login(mineBean);
        //用户信息初始化完成之后去拉去云信表情配置信息
        initEmoticons(mineBean);
        //初始化当前用户房间
        getCurrentRoomInfo();
        //开始新用户指引
        if (mMineBean.getLastLoginTime() == 0
                && (int) PreferenceHelper.get("guideVersion", -1) == 1)
            new NewUserGuideView.NewUserGuideBuilder(this).show();
        // A sex of 0 gets a dialog that cannot be cancelled, so the user has to pick a value
        // before going on.
        if (mMineBean.getSex() == 0) {
            sexDialog = new SexDialog(this);
            sexDialog.setCancelable(false);
            sexDialog.setListener(new ProfileUpdateListener(this, mineBean));
            sexDialog.show();
            VdsAgent.showDialog(sexDialog);
        }
    }


    private SexDialog sexDialog;

    private void getCurrentRoomInfo() {
        // Resets the server-side room for this user's out id. The reply is handled by a callback
        // that shows nothing.
        RetrofitManager.getApiService().resetUserRoom(mMineBean.getOutId())
                .enqueue(new SilentMapCallback(this));
    }

    /**
     * Time of the last back press, used by the double-press exit check.
     */
    private long lastBackTime = 0;

    /**
     * The video manager gets the current play TAG first; the exit logic below runs only when it
     * calls the lambda back.
     */
    @Override
    public void onBackPressed() {
        //BACK点击
        GVideoManager.get().onBackPressed(mPlayTAG, () -> {
                    //两次返回退出
                    long currentTimeMillis = System.currentTimeMillis();
                    // Presses more than 2000 ms apart only show a hint. Example: presses at 0 ms
                    // and 1500 ms exit, while presses at 0 ms and 2500 ms show the hint twice. The
                    // time is stored after every press.
                    if (currentTimeMillis - lastBackTime > 2000) {
                        showToast("再按一次返回键退出");
                    } else {
                        super.onBackPressed();
                    }
                    lastBackTime = currentTimeMillis;
                }
        );
    }

    //-------------- 点击事件响应 Start -----------------

    /**
     * 注册底部其它Fragment触发的Event
     *
     * @param eventBean 列表刷新类型的消息Bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomEvent(EventBean<Integer> eventBean) {
        // Only events whose source is "refresh" change the feed list state; other
        // EventBean<Integer> posts are ignored.
        if (eventBean.getFrom().equals("refresh")) {
            feedListType = eventBean.getT();
            // Example: a value of 21 has units digit 1, so the community refresh icon shows; its
            // tens digit 2 later makes a repeat tap refresh the friend list.
            if (feedListType % 10 == 1) {
                isRefreshFeedList = true;
                showRefreshCommunityIcon(true);
            } else {
                showRefreshCommunityIcon(false);
            }
        }
    }

    /**
     * 切换到之前隐藏的页面
     */
    private View.OnClickListener mChangeTabListener = view -> {
        // A tap on the tab that is already selected does not switch tabs. It posts a refresh
        // event, but only while that tab's refresh icon is visible.
        if (lastChoseViewId == view.getId()) {//点击同样的进行刷新
            if (lastChoseViewId == R.id.ll_get_together) {//聚会
                if (ivRefreshParty.getVisibility() == View.VISIBLE)
                    EventBus.getDefault().post(new PlainEvent());
            } else if (lastChoseViewId == R.id.ll_community) {//社区
                if (ivRefreshCommunity.getVisibility() == View.VISIBLE) {
                    EventBean bean = new EventBean<>();
                    // A tens digit other than 1 or 2 leaves the bean without a source, and it is
                    // still posted.
                    if (feedListType / 10 == 1) {
                        bean.setFrom("refreshCommunityList");
                    } else if (feedListType / 10 == 2) {
                        bean.setFrom("refreshFriendList");
                    }
                    EventBus.getDefault().post(bean);
                }
            }
            return;
        }
        BaseFragment showFragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (view == llGetTogether) { //选中聚会入口
            // Child 1 of each tab container is its selection indicator; only the chosen tab's
            // indicator is visible.
            llGetTogether.getChildAt(1).setVisibility(View.VISIBLE);
            llCommunity.getChildAt(1).setVisibility(View.INVISIBLE);
            showFragment = mGetTogetherFragment;
        } else if (view == llCommunity) {//选中社区入口
            llGetTogether.getChildAt(1).setVisibility(View.INVISIBLE);
            llCommunity.getChildAt(1).setVisibility(View.VISIBLE);
            showFragment = mCommunityFragment;
        } else {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The first time a fragment is shown it is added under its class name as tag, and the
        // current one is hidden. After that the two are only hidden and shown, so each keeps its
        // state.
        if (!showFragment.isAdded()) {
            if (currentFragment != null)
                fragmentTransaction.hide(currentFragment);
            String tag = showFragment.getClass().getName();
            VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.m_container, showFragment, tag,
                    fragmentTransaction.add(R.id.m_container, showFragment, tag));
        } else {
            // This branch runs only after both fragments are added, so currentFragment is already
            // set here.
            FragmentTransaction hideTransaction = fragmentTransaction.hide(currentFragment);
            VdsAgent.onFragmentShow(hideTransaction, showFragment, hideTransaction.show(showFragment));
        }
        //调用Fragment当前显示或隐藏的方法
        try {
            // hide() and show() are looked up by reflection, so a fragment without these public
            // methods is skipped without error.
            Method method = currentFragment.getClass().getMethod("hide");
            method.setAccessible(true);
            method.invoke(currentFragment);
        } catch (Exception e) {
        }
        try {
            Method method = showFragment.getClass().getMethod("show");
            method.setAccessible(true);
            method.invoke(showFragment);
        } catch (Exception e) {
        }
        // The transaction is committed after the reflective calls, so hide and show run while the
        // old fragment is still visible.
        fragmentTransaction.commit();
        if (currentFragment != null) {
            // The unread count is refreshed on real switches and not on the first setup.
            getUnreadCount();
        }
        // This gets the outgoing fragment, because currentFragment is reassigned after it. That is
        // why setRefreshIcon's branches look reversed.
        setRefreshIcon(currentFragment);
        currentFragment = showFragment;
        lastChoseViewId = view.getId();
    };

    private static final String HINT_KEY = IndexActivity.class.getSimpleName() + "_hint_key";

    /**
     * Reads a party invite from the clipboard's first item. It must contain all five marker
     * phrases and a code between 「 and 」, and it is skipped while the user is already in a room.
     */
    private void parseInviteCode() {
        //如果当前在聚会中，则邀请码不做解析
        if (IMHelper.getInstance().isInRoom()) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData primaryClip = cm.getPrimaryClip();
        if (primaryClip == null) {
            return;
        }
        ClipData.Item item = primaryClip.getItemAt(0);
        if (item == null || item.getText() == null)
            return;
        String jobInfo = item.getText().toString();
        if (!jobInfo.contains("邀请你加入聚会"))
            return;
        if (!jobInfo.contains("邀请码"))
            return;
        if (!jobInfo.contains("长按复制本段文字打开"))
            return;
        if (!jobInfo.contains("FC社区"))
            return;
        if (!jobInfo.contains("下载"))
            return;
        int indexStart = jobInfo.indexOf("「");
        int indexEnd = jobInfo.indexOf("」");
        if (indexStart == -1 || indexEnd == -1)
            return;
        try {
            // Example: for the text "…「ab-c2」…" the code is "ab-c2". An empty code stops here.
            String jobCode = jobInfo.substring(indexStart + 1, indexEnd);
            if (TextUtils.isEmpty(jobCode))
                return;
            Logger.error(TAG_LOG, "invite code :" + jobCode);
            //邀请码中"-"后是倒序的十六进制用户ID
            String hexUserId = jobCode.split("-")[1];
            // The part after "-" is reversed and read as hex: "c2" becomes "2c", which is 44. If
            // that equals the user's id, the user's own invite is ignored. A code with no "-"
            // throws and is swallowed.
            String hexValue = new StringBuilder(hexUserId).reverse().toString();
            BigInteger bigInteger = new BigInteger(hexValue, 16);
            String decimalValue = bigInteger.toString(10);
            //如果邀请码属于当前用户，不处理
            if (mMineBean.getId() == Integer.parseInt(decimalValue))
                return;
            // The room is looked up by the whole code, and RoomCodeCallback handles the result.
            RetrofitManager.getApiService().getChatRoomCode(jobCode).enqueue(new RoomCodeCallback(IndexActivity.this));
        } catch (Exception e) {
        }
    }

    //-------------- 点击事件响应 End ------------------------


    //-------------- 页面生命周期响应部分 Start ---------------

    @Override
    protected void onResume() {
        super.onResume();
        // Push initialization and registration run on every resume.
        PushManager.getInstance().initialize(getApplicationContext(),
                DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(),
                DemoIntentService.class);
        if (getIntent() != null) {
            Intent intent = getIntent();
            String groupId = intent.getStringExtra("groupChat");
            int momentId = intent.getIntExtra("momentdetail", 0);
            int clubId = intent.getIntExtra("clubdetail", 0);
            String page = intent.getStringExtra("page");
            // These extras are removed after being read, so a later resume does not open the same
            // target again. "page" is removed only when it matches.
            intent.removeExtra("groupChat");
            intent.removeExtra("momentdetail");
            intent.removeExtra("clubdetail");
            // Only one target is opened: group chat first, then moment detail, then club page,
            // then the club list.
            if (!TextUtils.isEmpty(groupId)) {
                ChatDialogUtils.showSimpleDialog(this, groupId);
            } else if (momentId > 0) {
                DetailsActivity.start(this, momentId);
            } else if (clubId > 0) {
                ClubPageActivity.start(this, clubId);
            } else if ("clubList".equals(page)) {
                intent.removeExtra("page");
                startActivity(new Intent(this, ClubRecommendActivity.class));
            }

        }
        // 处理个推推送过程中的跳转
        String action = NotificationJumpManager.getInstance().consumeJumpTarget();
        // The jump target is consumed, so it is handled only once.
        Logger.error(TAG_LOG, "jump action:" + action);
        if (!TextUtils.isEmpty(action)) {
            try {
                // A friend room notice is read as JSON and opens a room preview with the inviter's
                // name and avatar. Any other target is parsed as an intent URI, and parse errors
                // are printed and ignored.
                if (action.contains("chatRoomFriendNotice") && action.contains("roomId")) {
                    JSONObject jsonObject = new JSONObject(action);
                    String roomId = jsonObject.getString("roomId");
                    new RoomPreviewDialog(this, roomId).setInviteInfo(jsonObject.getString("userName")
                            , jsonObject.getString("headImgSmall")).show();
                } else {
                    startActivity(parseJumpIntent(action));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The index icon is updated 100 ms later through a posted callback, not inline.
        getUnreadCount();
        ivIndex.postDelayed(this::setIndexIcon, 100);
        // Clipboard parsing on resume begins only after the first card list load has finished.
        if (isGetIndexCardsSuccess) {
            parseInviteCode();
        }
        try {
            // Tells the visible fragment it is shown again, pairing with the reflective hide in
            // onPause.
            Method method = currentFragment.getClass().getMethod("show");
            method.setAccessible(true);
            method.invoke(currentFragment);
        } catch (Exception e) {
        }
    }

    /**
     * 解析推送跳转地址，不携带选择器、剪贴数据与URI授权
     */
    private static Intent parseJumpIntent(String action) throws java.net.URISyntaxException {
        // The URI string sets the target. The selector and clip data are then cleared and the four
        // URI grant flags are masked out, so the launched intent carries no URI permission grants
        // from the push payload.
        Intent intent = Intent.parseUri(action, 0);
        intent.setSelector(null);
        intent.setClipData(null);
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        return intent;
    }

    /**
     * 列表请求成功 剪贴板解析邀请码
     *
     * @param simpleEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(SimpleEvent simpleEvent) {
        // Only the first SimpleEvent counts; later ones return at once.
        if (isGetIndexCardsSuccess) {
            return;
        }
        // Setting the flag also lets each later onResume parse the clipboard.
        isGetIndexCardsSuccess = true;
        //延迟解析剪贴板中的邀请码
        ivIndex.postDelayed(() -> parseInviteCode(), 300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(ChatRoomKickOutEvent chatRoomKickOutEvent) {
        // Reacts only when the kick-out is for the room the user is in now. The user leaves that
        // room, and IndexIconCallback handles the result.
        if (IMHelper.getInstance().isInRoom()
                && chatRoomKickOutEvent.getRoomId().equals(IMHelper.getInstance().getCurrentRoom().getRoomId())) {
            showToast("房主结束了聚会");
            IMHelper.getInstance().exitRoom(IMHelper.getInstance().getCurrentRoom(), new IndexIconCallback(this));
        }
    }

    /**
     * 创建聚会成功后进入聚会
     *
     * @param roomEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(RoomEvent roomEvent) {
        // Passes a null third argument when entering the created room.
        IMHelper.getInstance().enterRoomWithCallback(this, roomEvent.room, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(CountEvent countEvent) {
        setIndexIcon();
    }

    /**
     * When the cards have reached their end, the last position is posted again through the
     * IntFlagEvent handler to update the party refresh icon.
     */
    @Subscribe
    public void onReviceMsg(RoomInfoEvent countEvent) {
        if (cardsIsEnd)
            onReviceMsg(new IntFlagEvent(cardCurrentPosition, cardsIsEnd));
    }

    /**
     * Last card position and end flag from IntFlagEvent. setRefreshIcon and the RoomInfoEvent
     * handler read them.
     */
    private int cardCurrentPosition;
    private boolean cardsIsEnd;

    /**
     * 卡片位置变化时更新聚会刷新图标
     *
     * @param countEvent
     */
    @Subscribe
    public void onReviceMsg(IntFlagEvent countEvent) {
        // Any non-zero card position shows the party refresh icon in place of the tab text.
        showRefreshPartyIcon(countEvent.value != 0);
        cardCurrentPosition = countEvent.value;
        cardsIsEnd = countEvent.flag;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTelephoneStateChanged(SingleIntEvent event) {
        // Changes only happen inside a room. Value 2 mutes the mic if it is not muted already and
        // remembers the room. Value 0 unmutes only for that same room while the mic is still
        // muted, so a mute the user set on purpose elsewhere is left alone.
        if (IMHelper.getInstance().isInRoom()) {
            //通话中 关闭声音
            if (event.value == 2 && !IMCore.getInstance().isLocalAudioMuted()) {
                IMCore.getInstance().muteLocalAudio(true);
                lastCloseSoundRoomId = IMHelper.getInstance().getCurrentRoom().getRoomId();
            } else if (event.value == 0 && !TextUtils.isEmpty(lastCloseSoundRoomId)
                    && lastCloseSoundRoomId.equals(IMHelper.getInstance().getCurrentRoom().getRoomId())
                    && IMCore.getInstance().isLocalAudioMuted()) {//通话结束 恢复声音
                IMCore.getInstance().muteLocalAudio(false);
                // Clearing the id stops a later 0 event from unmuting again.
                lastCloseSoundRoomId = "";
            }
        }
    }

    /**
     * 收到非聊天室的新消息时刷新未读数
     *
     * @param imMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(IMMessage imMessage) {
        if (!(imMessage instanceof ChatRoomMessage) && (NIMReceiver.getStartTime() < imMessage.getTime())) {
            getUnreadCount();
        }
    }

    /**
     * 监听匹配状态变化
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(MatchStateChangedMsg msg) {
        if (msg.getType() == MatchStateChangedMsg.Type.START) {
            // A repeat count of -1 makes Lottie loop forever while matching runs. COMPLETE plays
            // its animation once, and any other type hides the animation and restores the create
            // icon.
            lavAnimMatch.setRepeatCount(-1);
            lavAnimMatch.setAnimation("matching_big.json");
            lavAnimMatch.setRepeatCount(-1);
            lavAnimMatch.playAnimation();
            lavAnimMatch.setVisibility(View.VISIBLE);
            ivIndex.setImageResource(R.drawable.ic_index_matching);
        } else if (msg.getType() == MatchStateChangedMsg.Type.COMPLETE) {
            lavAnimMatch.setRepeatCount(0);
            lavAnimMatch.setAnimation("matched_big.json");
            lavAnimMatch.playAnimation();
        } else {
            lavAnimMatch.setVisibility(View.GONE);
            ivIndex.setImageResource(R.drawable.ic_index_create);
        }
    }

    /**
     * 记录当前播放视频的TAG
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPlayTag(MessageEvent messageEvent) {
        // The stored tag is passed to the video manager in onBackPressed.
        mPlayTAG = messageEvent.text;
    }

    @Override
    protected void onPause() {
        super.onPause();
        //调用Fragment当前显示或隐藏的方法
        try {
            // Pairs with the reflective show in onResume; the exception is swallowed if the
            // fragment has no hide method.
            Method method = currentFragment.getClass().getMethod("hide");
            method.setAccessible(true);
            method.invoke(currentFragment);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to the IM helper, which presumably handles its own permission requests.
        IMHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //-------------- 页面生命周期响应部分 End ---------------

    @Override
    protected void onDestroy() {
        // Unregistering first stops new events while matching is cancelled and the room is left.
        EventBus.getDefault().unregister(this);
        MatchManager.Companion.getInstance().cancelMatch();
        // The flag set in initPermission makes sure that only a callback that was registered is
        // unregistered.
        if (networkCallbackRegistered) {
            ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(FCConnectivityManager.getInstance());
            networkCallbackRegistered = false;
        }
        //退出当前聚会房间
        if (IMHelper.getInstance().isInRoom()) {
            IMHelper.getInstance().exitRoom(IMHelper.getInstance().getCurrentRoom(), null);
        }
        super.onDestroy();
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarHelper.applyStatusBarStyle(this);
    }

    /**
     * Matching takes priority: it reuses the START handler. Otherwise the icon shows the current
     * room's colour with the wave animation, or the create icon when not in a room.
     */
    final void setIndexIcon() {
        if (MatchManager.Companion.getInstance().isMatching()) {
            onReviceMsg(new MatchStateChangedMsg(MatchStateChangedMsg.Type.START));
        } else {
            lavAnimMatch.setVisibility(View.GONE);
            if (IMHelper.getInstance().isInRoom()) {
                RoomBean roomBean = IMHelper.getInstance().getCurrentRoom();
                ivIndex.setImageResource(RoomBean.ColorType.parseIndexIconDrawable(roomBean.getColorType()));
                lavAnim.setVisibility(View.VISIBLE);
            } else {
                ivIndex.setImageResource(R.drawable.ic_index_create);
                lavAnim.setVisibility(View.GONE);
            }
        }
    }

    private void setRefreshIcon(Fragment fragment) {
        if (fragment instanceof CommunityFragment) {
            // A fragment that is a CommunityFragment means the user is moving to the party tab, so
            // its icon follows the card position. Otherwise the community icon follows the units
            // digit of feedListType.
            showRefreshPartyIcon(cardCurrentPosition != 0);
            showRefreshCommunityIcon(false);
        } else {
            showRefreshPartyIcon(false);
            showRefreshCommunityIcon(feedListType % 10 == 1 ? true : false);
        }
    }

    private void showRefreshPartyIcon(boolean isShow) {
        if (isShow) {
            // Text and refresh icon swap places: INVISIBLE keeps the tab layout from shifting.
            tvGetTogether.setVisibility(View.INVISIBLE);
            ivRefreshParty.setVisibility(View.VISIBLE);
        } else {
            tvGetTogether.setVisibility(View.VISIBLE);
            ivRefreshParty.setVisibility(View.INVISIBLE);
        }
    }

    private void showRefreshCommunityIcon(boolean isShow) {
        if (isShow) {
            tvCommunity.setVisibility(View.INVISIBLE);
            ivRefreshCommunity.setVisibility(View.VISIBLE);
        } else {
            tvCommunity.setVisibility(View.VISIBLE);
            ivRefreshCommunity.setVisibility(View.INVISIBLE);
        }
    }

    public void getUnreadCount() {
        // Called on resume, on tab switches and on new non-chat-room IM messages;
        // UnreadBeanCallback handles the reply.
        RetrofitManager.getApiService().getUnreadMessageNum()
                .enqueue(new UnreadBeanCallback(this));
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Calls handlerIntent again, which reads only the preference keys and not the new intent.
        handlerIntent(intent);
    }

    private boolean networkCallbackRegistered;

    private void initPermission() {
        final ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // The network callback is requested only when CHANGE_NETWORK_STATE is granted; otherwise a
        // toast asks for it, and onDestroy skips the unregister.
        final boolean hasPermission = getPackageManager().checkPermission(Manifest.permission.CHANGE_NETWORK_STATE,
                DeviceUtils.getPackageName(this)) == PackageManager.PERMISSION_GRANTED;
        if (connManager != null && hasPermission) {
            connManager.requestNetwork(new NetworkRequest.Builder().build(), FCConnectivityManager.getInstance());
            networkCallbackRegistered = true;
        } else {
            showToast("为了更好为您的服务，我们需要您的网络监听权限!");
        }
    }

    private void initUIEvents() {
        // Both fragments must exist before the simulated click below, which adds the party
        // fragment.
        mGetTogetherFragment = new GetTogetherFragment();
        mCommunityFragment = new CommunityFragment();
        ClickDebouncer.bindDebouncedClick(llGetTogether, mChangeTabListener);
        ClickDebouncer.bindDebouncedClick(llCommunity, mChangeTabListener);
        //对put进去的fragment初始化切换布局
        mChangeTabListener.onClick(llGetTogether);
        //初始化后处理onclick点击事件
        ClickDebouncer.bindDebouncedRunnable(ivIndex, () -> {
            // The index button opens the current room if there is one, the match status if
            // matching is running, and otherwise the create dialog.
            if (IMHelper.getInstance().isInRoom()) {
                RoomBean roomBean = IMHelper.getInstance().getCurrentRoom();
                IMHelper.getInstance().openChatRoom(this, roomBean);
            } else {
                if (MatchManager.Companion.getInstance().isMatching()) {
                    new MatchStatusDialog(this, false).show();
                } else {
                    new IndexCreateDialog(this).show();
                }
            }
        });
        // The wave animation loops from the start; setIndexIcon only changes whether it is
        // visible.
        lavAnim.setAnimation("sonic_wave_big.json");
        lavAnim.setRepeatCount(-1);
        lavAnim.playAnimation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 建群成功后显示弹窗
        if (requestCode == 0x0fff && resultCode == 0x0eee) {
            // Shown only when the request code is 0x0fff and the result code is 0x0eee, as a
            // group-creation result.
            GroupCreatedDialog createdDialog = new GroupCreatedDialog(this);
            createdDialog.show();
            VdsAgent.showDialog(createdDialog);
        }
    }

}
