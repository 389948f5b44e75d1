/*
 * Runs a one-to-one chat on the NIM SDK. initView reads the peer from the Intent, builds the
 * message list and emoticon pager, loads local emoticons off the main thread and requests the
 * peer's profile. History arrives through this activity's RequestCallback methods: they prepend
 * each batch, and the first batch also scrolls to the bottom and attaches the paging scroll
 * listener. Outgoing text, images and emoticons go through IMCore and are appended locally.
 * Incoming messages and emoticon events come from EventBus, registered in initView and
 * unregistered in onDestroy.
 */
package com.tordalio.fansclub.module.im.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.db.dao.FcDatabase;
import com.tordalio.fansclub.entity.EmoticonImgBean;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.UserInfoBean;
import com.tordalio.fansclub.event.BareEvent;
import com.tordalio.fansclub.event.EmoticonSendEvent;
import com.tordalio.fansclub.http.retrofit.ApiService;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.im.ui.adapter.ChatMessageAdapter;
import com.tordalio.fansclub.module.im.ui.emoticon.ExpressionGroupAdapter;
import com.tordalio.fansclub.module.publish.GalleryLauncher;
import com.tordalio.fansclub.util.SoftKeyBoardHelper;
import com.tordalio.fansclub.view.ScaleCircleNavigator;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.ClickDebouncer;
import com.draleno.corelib.util.InputUtils2;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the RequestCallback for every history pull, so loadData passes this activity for both
 * the first page and older pages.
 */
public class NIMChatActivity extends BaseActivity implements RequestCallback<List<IMMessage>> {

    UserInfoBean targetUserInfo;
    private MineBean mMineBean;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.srl_action)
    View srlAction;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;

    @BindView(R.id.toolbar_username)
    TextView toolbarUsername;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    @BindView(R.id.iv_img_open)
    ImageView ivImgOpen;
    @BindView(R.id.iv_chose_img)
    ImageView ivChoseImg;
    @BindView(R.id.iv_open_emoticion)
    ImageView ivOpenEmoticion;
    @BindView(R.id.ll_expression)
    View llExpression;
    @BindView(R.id.tv_expression_empty)
    TextView tv_expression_empty;
    @BindView(R.id.mi_expressions)
    MagicIndicator mi_expressions;
    @BindView(R.id.rv_expression)
    RecyclerView rvExpression;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * userName, userId and outId come from Intent extras. A userId of 0 means the peer is looked
     * up by the outId account string.
     */
    String userName;
    long userId;
    String outId;
    /**
     * When true, loadData focuses the input and opens the keyboard after each history request.
     */
    private boolean showInput;
    /**
     * Stays true until the first history batch arrives; onSuccess uses it to do one-time setup.
     */
    private boolean isFirst;
    private boolean isLoading;
    private LinearLayoutManager mLayoutManager;
    ChatMessageAdapter mAdapter;
    private ChatScrollListener mLoadMoreListener;

    private ExpressionGroupAdapter mExpressionFatherAdapter;
    LinearLayoutManager expressionLayoutManager;
    private ScaleCircleNavigator scaleCircleNavigator;
    private PagerSnapHelper snapHelper;
    /**
     * True only while the isFriends background thread is scanning messages.
     */
    boolean isRunIsFriends;

    @SuppressLint("CheckResult")
    private void getEmoticonList() {
        Observable.create((ObservableOnSubscribe<List<EmoticonImgBean>>) emitter -> {
            List<EmoticonImgBean> list = FcDatabase.getInstance().emoticonDao().getAll();
            // RxJava 2 rejects a null onNext value, so a null query result becomes an empty list
            // and the adapter always gets a list.
            if (list == null) {
                list = new ArrayList<>();
            }
            emitter.onNext(list);
            emitter.onComplete();
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe((Consumer<List<EmoticonImgBean>>) emoticonImgBeans -> {
            mExpressionFatherAdapter.setEmoticons(emoticonImgBeans);
            if (mExpressionFatherAdapter.getEmoticonCount() > 0) {
                tv_expression_empty.setVisibility(View.GONE);
            } else {
                tv_expression_empty.setVisibility(View.VISIBLE);
            }
            // With only one item in the horizontal pager there is nothing to switch between, so
            // the dot navigator stays unbuilt.
            if (mExpressionFatherAdapter.getItemCount() > 1) {
                initNavigator();
            }
        });
    }

    /**
     * 获取用户信息
     */
    final void getUserInfo() {
        // Chooses the endpoint by userId: 0 looks up by the outId account, anything else by
        // numeric ID. TargetUserInfoCallback handles the reply asynchronously.
        ApiService apiService = RetrofitManager.getApiService();
        (userId == 0L ? apiService.getUserInfo(outId) : apiService.getUserInfoById(userId)).enqueue(new TargetUserInfoCallback(this));
    }

    @Override
    protected void initView() {

        // Registered here and unregistered in onDestroy, so the subscriber methods below only run
        // while the screen exists.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, which getUserInfo treats as a lookup by account.
        userId = intent.getLongExtra("userId", 0L);
        userName = intent.getStringExtra("userName");
        outId = intent.getStringExtra("account");
        showInput = intent.getBooleanExtra("showInput", false);

        // Makes the first history batch scroll to the bottom and attach the paging listener.
        isFirst = true;
        isRunIsFriends = false;
        // The current user's profile; isFriends reads its outId for the follow sync.
        mMineBean = (MineBean) PreferenceHelper.getObject("mineBean");
        // Must run before getEmoticonList, whose subscriber uses mExpressionFatherAdapter, which
        // is created inside initUI.
        initUI();
        getEmoticonList();
        getUserInfo();
    }

    private void initUI() {
        toolbarUsername.setText(userName);

        // The send control posts the typed text; back goes through onBackPressed so an open
        // keyboard is closed first.
        ClickDebouncer.bindDebouncedRunnable(srlAction, () -> sendMsg());
        ClickDebouncer.bindDebouncedRunnable(ivBack, () -> onBackPressed());

        //打开相册选择图片
        ClickDebouncer.bindDebouncedClick(ivChoseImg, view -> GalleryLauncher.openGallery(NIMChatActivity.this, 1));


        mLayoutManager = new LinearLayoutManager(this);
        rvChat.setLayoutManager(mLayoutManager);

        mAdapter = new ChatMessageAdapter(this);
        rvChat.setAdapter(mAdapter);
        rvChat.addItemDecoration(new ChatItemDecoration(this));

        SoftKeyBoardHelper.attach(this, new ChatKeyboardListener(this));

        //控制图片与表情 按钮的显示 与隐藏
        ClickDebouncer.bindDebouncedRunnable(ivImgOpen, () -> {
            if (ivOpenEmoticion.getVisibility() == View.GONE) {
                ivImgOpen.setImageResource(R.drawable.ic_chat_room_img_close);
                ivOpenEmoticion.setVisibility(View.VISIBLE);
                ivChoseImg.setVisibility(View.VISIBLE);
                if (llExpression.getVisibility() == View.VISIBLE) {
                    llExpression.setVisibility(View.GONE);
                }
            } else {
                ivImgOpen.setImageResource(R.drawable.ic_chat_room_img_open);
                ivOpenEmoticion.setVisibility(View.GONE);
                ivChoseImg.setVisibility(View.GONE);
            }
        });


        //打开emoticion
        ClickDebouncer.bindDebouncedRunnable(ivOpenEmoticion, () -> {
            // The panel closes only when it is visible and the keyboard is down. Otherwise the
            // keyboard is hidden and the panel shown 50 ms later, so the panel appears after the
            // keyboard has begun closing rather than alongside it.
            if (llExpression.getVisibility() != View.GONE && !InputUtils2.isKeyboardShown(getWindow())) {
                llExpression.setVisibility(View.GONE);
            } else {
                InputUtils2.hideKeyboard(this, etInput);
                Runnable runnable = () -> {
                    llExpression.setVisibility(View.VISIBLE);
                };
                ivOpenEmoticion.postDelayed(runnable, 50);
            }
        });

        //表情父容器的处理
        expressionLayoutManager = new LinearLayoutManager(this);
        expressionLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvExpression.setLayoutManager(expressionLayoutManager);

        // Snapping makes the horizontal emoticon list stop on whole items, one page per swipe.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvExpression);
        // Built with the P2P session type and outId. onAddExpression accepts only P2P events whose
        // text equals outId.
        mExpressionFatherAdapter = new ExpressionGroupAdapter(SessionTypeEnum.P2P, outId);
        rvExpression.setAdapter(mExpressionFatherAdapter);


    }

    final void isFriends() {
        isRunIsFriends = true;
        // Scans a copy of the adapter's messages so that appends on the UI thread do not change
        // the list during the walk. The follow sync call is posted back to the UI thread.
        Runnable runnable = () -> {
            // 收到过对方的消息时才查询好友关系
            Iterator iterator = new ArrayList<>(mAdapter.getMessages()).iterator();
            boolean hasIncoming = false;
            while (iterator.hasNext()) {
                if (((IMMessage) iterator.next()).getDirect() == MsgDirectionEnum.In) {
                    hasIncoming = true;
                    break;
                }
            }
            if (hasIncoming) {
                runOnUiThread(() -> ClubRepository.getInstance().syncAttentionByIm(mMineBean.getOutId(), outId, new FollowCallback(this, null)));
            }
            // Cleared when the scan finishes, not when the follow sync request completes.
            isRunIsFriends = false;
        };
        new Thread(runnable).start();
    }

    public void initNavigator() {
        // Builds one dot per pager item, with radii from 2 to 4 dp converted to pixels.
        mi_expressions.setVisibility(View.VISIBLE);
        scaleCircleNavigator = new ScaleCircleNavigator(this);
        scaleCircleNavigator.setCircleCount(mExpressionFatherAdapter.getItemCount());
        scaleCircleNavigator.setNormalCircleColor(0xffbbbccd);
        scaleCircleNavigator.setSelectedCircleColor(0xff6c6d84);
        scaleCircleNavigator.setMinRadius(DensityUtil.dp2px(2.0f));
        scaleCircleNavigator.setMaxRadius(DensityUtil.dp2px(4.0f));
        // Tapping dot index N smooth-scrolls the pager to item N; for example, dot 2 goes to the
        // third item.
        scaleCircleNavigator.setCircleClickListener(
                index -> expressionLayoutManager
                        .smoothScrollToPosition(rvExpression,
                                new RecyclerView.State(), index)
        );

        mi_expressions.setNavigator(scaleCircleNavigator);

        //表情滚动状态的处理
        rvExpression.addOnScrollListener(new ExpressionScrollListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 188 are handled; a cancelled pick has another
        // result code and is ignored. The first picked item is sent as an image to outId, and
        // MessageAppendCallback receives the outcome.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    String imgPath = mediaList.get(0).getPath();
                    IMCore.getInstance().sendImageToP2P(outId, new File(imgPath), new MessageAppendCallback(this));
                    break;
            }
        }
    }

    private void sendMsg() {
        // isEmpty only rejects empty text, so whitespace-only input is still sent. The returned
        // message is appended at once, before the send callback reports.
        if (!TextUtils.isEmpty(etInput.getText().toString())) {
            String text = etInput.getText().toString();
            IMMessage msg = IMCore.getInstance().sendTextToP2P(outId, text, new FriendCheckCallback(this));
            mAdapter.appendMessage(msg);
            etInput.setText("");
            etInput.requestFocus();
            scrollToBottom();
        }
    }

    /**
     * Runs on every scroll-state change. It asks for older history when the first visible row is
     * at index 10 or less, the item count is an exact multiple of 100 and no request is pending.
     * For example, 200 items pass and 157 do not; a count of 0 also passes.
     */
    private class ChatScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (mLayoutManager.findFirstVisibleItemPosition() <= 10
                    && mAdapter.getItemCount() % 100 == 0 && !isLoading) {
                loadData(mAdapter.getFirstMessage());
            }

            // 滚动收起键盘
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                InputUtils2.hideKeyboard(NIMChatActivity.this, etInput);
            }
        }
    }

    final void loadData(IMMessage anchor) {
        // A null anchor pulls the latest P2P history for outId; otherwise history is pulled from
        // the anchor message. Each result method clears isLoading again.
        isLoading = true;
        if (anchor == null) {
            IMCore.getInstance().pullP2PHistory(outId, this);
        } else {
            IMCore.getInstance().pullHistoryFrom(anchor, this);
        }

        if (showInput) {
            // Runs on the main thread whichever thread calls loadData. The inner post shows the
            // keyboard only after the focus request has been handled.
            runOnUiThread(() -> {
                etInput.requestFocus();
                etInput.post(() -> InputUtils2.showKeyboard(NIMChatActivity.this, etInput));
            });
        }
    }

    public void scrollToBottom() {
        // Posted so the scroll happens after the adapter change is laid out. It aligns the last
        // item to the top edge, which brings the newest message into view.
        rvChat.post(() -> mLayoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, 0));
    }

    @Override
    public void onBackPressed() {
        // With the keyboard up, the first press only closes it and posts another onBackPressed to
        // check again on a later frame. The activity finishes once the keyboard is reported
        // hidden.
        if (InputUtils2.isKeyboardShown(getWindow())) {
            etInput.clearFocus();
            InputUtils2.hideKeyboard(this, etInput);
            etInput.post(() -> onBackPressed());
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        IMCore.getInstance().clearChattingAccount();
        super.onDestroy();
    }

    @Override
    public void onSuccess(List<IMMessage> imMessages) {
        // Batches are prepended. Only the first batch scrolls to the bottom and attaches the
        // paging listener, so paging cannot start before the first history is shown.
        mAdapter.prependMessages(imMessages);
        if (isFirst) {
            scrollToBottom();
            isFirst = false;
            mLoadMoreListener = new ChatScrollListener();
            rvChat.addOnScrollListener(mLoadMoreListener);
        }
        isLoading = false;
    }

    @Override
    public void onFailed(int i) {


        // Failures only clear isLoading so a later scroll can retry; the error code is not used.
        isLoading = false;
    }

    @Override
    public void onException(Throwable throwable) {


        isLoading = false;
    }


    @Override
    protected void setStatusBarColor() {
        StatusBarHelper.prepareStatusBar(this);
        StatusBarHelper.applyStatusBar(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.imlayout_activity_private_chat;
    }

    /**
     * Opens the chat by numeric user ID, with an empty account and name and the keyboard shown.
     */
    public static void start(Context context, long userId) {
        start(context, userId, "", "", true);
    }

    /**
     * Opens by account with userId 0, so getUserInfo looks the peer up by account.
     */
    public static void start(Context context, String outId) {
        start(context, 0L, outId, "", true);
    }

    public static void start(Context context, String outId, boolean showInput) {
        start(context, 0L, outId, "", showInput);
    }

    public static void start(Context context, long userId, String outId, String userName, boolean showInput) {
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("account", outId);
        intent.putExtra("showInput", showInput);
        intent.setClass(context, NIMChatActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.toUri(Intent.URI_INTENT_SCHEME);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(IMMessage msg) {
        // Delivered on the main thread, so the adapter is changed there. Only P2P messages sent
        // from the current peer are shown; everything else is ignored.
        if (msg.getSessionType() == SessionTypeEnum.P2P &&
                msg.getFromAccount().equals(outId)) {
            mAdapter.appendMessage(msg);
            scrollToBottom();
        }
    }


    @Subscribe
    public void onAddExpression(EmoticonSendEvent event) {
        // The event's text carries the session account; it must equal outId, and the emoticon is
        // sent to that account. The send result goes to a callback that only receives it.
        if (event.sessionType == SessionTypeEnum.P2P && outId.equals(event.text)) {
            IMMessage msg = IMCore.getInstance().sendEmoticonMessage(event.text, event.sessionType, event.emoticon, new NoopMessageCallback(NIMChatActivity.this));
            mAdapter.appendMessage(msg);
            scrollToBottom();
        }
    }

    @Subscribe
    public void onRefreshEmoticon(BareEvent event) {
        getEmoticonList();
    }
}
