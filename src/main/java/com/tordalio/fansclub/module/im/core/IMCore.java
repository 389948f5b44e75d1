/*
 * Wraps the NIM SDK as one process-wide object for the app's messaging: login and logout with
 * stored login info, sending text, image and custom messages to one-to-one chats, teams and chat
 * rooms, pulling history, user profiles, chat room online counts and a live audio RTC session.
 * Most send methods follow one pattern: build the message, attach a CustomMessageConfig with push
 * turned off, send through MsgService or ChatRoomService, and hand the SDK result to a callback
 * object built with this instance. The shared state is the cached account, the online-count cache
 * and the RTC flag, which only the synchronized enableRtcLive and disableRtc write. Recent-session
 * queries wait on a background thread until the SDK reports LOGINED, so their callbacks run only
 * once login has finished.
 */
package com.tordalio.fansclub.module.im.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.constant.AppKeys;
import com.tordalio.fansclub.db.dao.FcDatabase;
import com.tordalio.fansclub.entity.EmoticonImgBean;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.NIMSystemMsg;
import com.tordalio.fansclub.entity.SessionListBean;
import com.tordalio.fansclub.entity.TeamMemberBean;
import com.tordalio.fansclub.event.MessageListEvent;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.im.custommsg.NIMAudioMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMGroupChangedMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMImageMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMInviteJoinGroupMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMMsgAttachment;
import com.tordalio.fansclub.module.im.provider.NIMUserInfoProvider;
import com.draleno.corelib.util.Logger;
import com.draleno.corelib.util.ValueHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserverLite;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatLiveCompositingLayout;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.CustomChatRoomMessageConfig;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class  IMCore {
    /**
     * Log tag passed to Logger by the methods in this class.
     */
    final static String TAG = "IMCore";

    /**
     * Set by setLoginInfo, or by getLoginInfo when stored info exists. It stays null until then,
     * and getAccount turns null into an empty string.
     */
    private String account;
    /**
     * Persists the LoginInfo across restarts. It is created once, in the private constructor.
     */
    private LoginInfoDbHelper loginInfoStore;
    /**
     * Maps a room id to cached counts keyed by the time in milliseconds they were taken.
     * getChatRoomOnlineCount reads it and uses only entries at most 50 seconds old. It is
     * package-private, so other code in this package can reach it.
     */
    Map<String, Map<Long, Integer>> onlineCountCache = new HashMap<>();
    /**
     * May be null. containsAccount checks for null so that callers get false instead of an
     * exception.
     */
    Set<String> accounts;
    /**
     * Written only inside the synchronized enableRtcLive and disableRtc. Volatile so that a read
     * on another thread sees the latest value.
     */
    private volatile boolean rtcEnabled;
    /**
     * Bound to the main looper, so the delayed fallback in getChatRoomOnlineCount runs on the UI
     * thread. FcApp must already have its context when the singleton is built, because this
     * initializer calls it.
     */
    private Handler mainHandler = new Handler(FcApp.getAppContext().getMainLooper());

    /**
     * The enum holder builds the instance on first use. The JVM's class initialization guarantees
     * exactly one IMCore even when threads race on the first call.
     */
    public static IMCore getInstance() {
        return Instance.INSTANCE.instance;
    }

    private enum Instance {
        INSTANCE;
        private IMCore instance;
        Instance() {
            instance = new IMCore();
        }
    }

    /**
     * Private, so getInstance is the only way in. The store needs the application context, so the
     * first getInstance call must come after FcApp is set up.
     */
    private IMCore() {
        loginInfoStore = new LoginInfoDbHelper(FcApp.getAppContext());
    }

    public boolean containsAccount(String account) {
        return accounts != null && accounts.contains(account);
    }

    /**
     * LOGINING counts as logged in, so login does not start a second attempt while one is still in
     * progress.
     */
    private boolean isLoggedIn() {
        return NIMClient.getStatus() == StatusCode.LOGINED
                || NIMClient.getStatus() == StatusCode.LOGINING;
    }

    /**
     * Calls the SDK only when this class enabled RTC, but always clears the flag. A second call is
     * therefore a no-op, and joinAVRoom relies on that when it calls this after a failed enable.
     */
    final synchronized void disableRtc() {
        if (rtcEnabled) {
            AVChatManager.getInstance().disableRtc();
            Logger.error(TAG,"disableRtc");
        }
        rtcEnabled = false;
    }

    /**
     * Builds LoginInfo from the bean's out id and token plus the app key, then saves it before
     * updating account. If building or saving throws, for example on a null bean, the error is
     * logged and swallowed and account keeps its old value.
     */
    void setLoginInfo(MineBean bean) {
        try {
            LoginInfo loginInfo = new LoginInfo(bean.getOutId(), bean.getNimToken(), AppKeys.THIRD_PARTY_APP_KEY);
            loginInfoStore.saveLoginInfo(loginInfo);
            this.account = loginInfo.getAccount();
        } catch (Exception e) {
            Logger.error(TAG, "set login info error:" + e.toString());
        }
    }

    /**
     * Reads from the store on every call. When nothing is stored it returns null and leaves
     * account untouched. Otherwise it refreshes account from the stored info.
     */
    public LoginInfo getLoginInfo() {
        LoginInfo loginInfo = loginInfoStore.loadLoginInfo();
        if (loginInfo != null) {
            this.account = loginInfo.getAccount();
        }
        return loginInfo;
    }

    /**
     * Returns at once if the SDK is logged in or logging in, and in that case the LoginCallback is
     * never created. The login result goes to LoginCallback along with the bean. A thrown
     * exception is only logged, so the caller gets no failure signal.
     */
    public void login(MineBean mineBean) {
        try {
            if (isLoggedIn()) {
                return;
            }
            LoginInfo loginInfo = new LoginInfo(mineBean.getOutId(), mineBean.getNimToken(), AppKeys.THIRD_PARTY_APP_KEY);
            getAuthService().login(loginInfo).setCallback(new LoginCallback(this, mineBean));
        } catch (Exception e) {
            Logger.error(TAG, "login error:" + e.toString());
        }
    }

    /**
     * Database tables are cleared on a separate thread that nobody waits for, and the remaining
     * steps run straight away on the caller's thread. The final queryRecentSessions call waits
     * until status is LOGINED again, so DeleteSessionsCallback receives recent sessions only after
     * a later login.
     */
    public void logout() {
        new Thread(() -> FcDatabase.getInstance().clearAllTables()).start();
        loginInfoStore.clearLoginInfo();
        IMHelper.getInstance().leaveAllRooms();
        getAuthService().logout();
        queryRecentSessions(new DeleteSessionsCallback(this), false);
    }

    /**
     * Registers the receivers for ordinary and chat room messages, the chat room kick-out
     * listener, the custom attachment parser and the AV chat state observer. Each call creates new
     * NIMReceiver and NIMChatRoomReceiver instances.
     */
    public void registerObservers() {
        getMsgServiceObserve().observeReceiveMessage(new NIMReceiver(), true);
        getChatRoomServiceObserver().observeReceiveMessage(new NIMChatRoomReceiver(), true);
        getChatRoomServiceObserver().observeKickOutEvent(OnChatRoomKickOutObserver.get(), true);
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new NIMCustomAttachParser());
        observeAVChatState(FcAVChatStateObserver.getInstance(), true);
    }

    /**
     * Callers always get a non-null string; an empty string means no account has been set yet.
     */
    public String getAccount() {
        return account == null ? "" : account;
    }

    /**
     * This getter and the service getters below ask NIMClient for the service on every call and
     * hold no reference.
     */
    public MsgServiceObserve getMsgServiceObserve() {
        return NIMClient.getService(MsgServiceObserve.class);
    }

    public MsgService getMsgService() {
        return NIMClient.getService(MsgService.class);
    }

    public UserInfoProvider getUserInfoProvider() {
        return  NIMUserInfoProvider.getInstance();
    }

    public AuthService getAuthService() {
        return NIMClient.getService(AuthService.class);
    }

    public ChatRoomServiceObserver getChatRoomServiceObserver() {
        return NIMClient.getService(ChatRoomServiceObserver.class);
    }

    public ChatRoomService getChatRoomService() {
        return NIMClient.getService(ChatRoomService.class);
    }

    public UserService getUserService() {
        return NIMClient.getService(UserService.class);
    }

    /**
     * Reuses the recent-session query without the chat listener flag. UnreadCountCallback adapts
     * the session list into the single count given to the caller.
     */
    public void getAllUnreadCount(final ResultCallback<Integer> callback) {

        queryRecentSessions(new UnreadCountCallback(this, callback), false);
    }

    /**
     * Same query as getAllUnreadCount, but with true for registerChatListener, which is passed on
     * to RecentContactsCallback.
     */
    public void getSessionList(ResultCallback<List<SessionListBean>> callback) {
        queryRecentSessions(callback, true);
    }

    /**
     * Only the message, the config and the callback differ from the other P2P senders. Nothing is
     * returned, so the caller sees the message only through the callback.
     */
    public void sendCustomP2PMessage(String account, NIMMsgAttachment attachment, final ResultCallback<IMMessage> callback) {
        IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, attachment);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;    // 不推送
        message.setConfig(config);
        getMsgService().sendMessage(message, false).setCallback(new SendImMessageCallback(this, callback, message));
    }

    /**
     * Returns the message before the upload and send finish, so the caller can show it straight
     * away. The same scene key literal is used for every file message built in this class.
     */
    public IMMessage sendImageToP2P(String account, File image, ResultCallback<IMMessage> callback) {
        IMMessage imMessage = MessageBuilder.createImageMessage(account, SessionTypeEnum.P2P, image, image.getName(), "nim_nos_30_day");
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;    // 不推送
        imMessage.setConfig(config);
        getMsgService().sendMessage(imMessage, false).setCallback(new SendImMessageNullSafeCallback(this, callback, imMessage));
        return imMessage;
    }

    /**
     * Like sendImageToP2P, it returns the message at once, and the send result arrives later
     * through SendImMessageUncheckedCallback.
     */
    public IMMessage sendTextToP2P(String account, String text, final ResultCallback<IMMessage> callback) {
        IMMessage imMessage = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;    // 不推送
        imMessage.setConfig(config);
        getMsgService().sendMessage(imMessage, false).setCallback(new SendImMessageUncheckedCallback(this, callback, imMessage));
        return imMessage;
    }

    /**
     * Tells the SDK which P2P session is open. clearChattingAccount resets this.
     */
    public void setP2PChattingAccount(String account) {
        getMsgService().setChattingAccount(account, SessionTypeEnum.P2P);
    }

    /**
     * The account argument here is the team id, because the session type is Team.
     */
    public IMMessage sendTextToTeam(String account, String text, final ResultCallback<IMMessage> callback) {
        IMMessage imMessage = MessageBuilder.createTextMessage(account, SessionTypeEnum.Team, text);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;    // 不推送
        imMessage.setConfig(config);
        getMsgService().sendMessage(imMessage, false).setCallback(new MessageResultCallback(this, callback, imMessage));
        return imMessage;
    }

    /**
     * Fire-and-forget: the caller passes no callback, and NoOpRequestCallback takes the SDK
     * result.
     */
    public void sendInviteJoinGroupMessage(String account, NIMInviteJoinGroupMsg message) {
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;    // 不推送
        IMMessage customMessage = MessageBuilder.createCustomMessage(account,
                SessionTypeEnum.P2P, message);
        customMessage.setConfig(config);
        getMsgService().sendMessage(customMessage, false).setCallback(new NoOpRequestCallback(this));
    }

    /**
     * The team and P2P delete methods call the same SDK method but attach different callback
     * classes, each given the account and the caller's callback.
     */
    public void deleteTeamRecentContact(String account, final ResultCallback<Void> callback) {
        getMsgService().deleteRoamingRecentContact(account, SessionTypeEnum.Team).setCallback(new RecentContactDeleteCallback(this, account, callback));
    }

    public void deleteP2PRecentContact(String account, final ResultCallback<Void> callback) {
        getMsgService().deleteRoamingRecentContact(account, SessionTypeEnum.P2P).setCallback(new SessionClearCallback(this, account, callback));
    }

    public void observeRecentContactsSilently(Observer<List<RecentContact>> observer) {
        getMsgServiceObserve().observeRecentContact(observer, false);
    }

    /**
     * Passes true to the SDK so the observer is registered.
     */
    public void observeRecentContacts(Observer<List<RecentContact>> observer) {
        getMsgServiceObserve().observeRecentContact(observer, true);
    }

    /**
     * The Observable is built on the io scheduler and delivers on the main thread. The SDK query
     * starts only after the polling loop below ends. RecentContactsCallback gets the emitter, and
     * whatever it emits is cast to List<SessionListBean> without a check.
     */
    @SuppressLint("CheckResult")
    public void queryRecentSessions(final ResultCallback<List<SessionListBean>> callback,
                                    boolean registerChatListener) {
        io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<Object>) e -> {
            // 如果还没有登陆，则等待登陆成功再刷新最近联系人列表
            while (NIMClient.getStatus() != StatusCode.LOGINED) {
                Thread.sleep(100);
            }
            getMsgService().queryRecentContacts().setCallback(new RecentContactsCallback(this, registerChatListener, e));
        })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(sessions -> callback.onSuccess((List<SessionListBean>) sessions));
    }

    /**
     * The anchor is an empty message stamped now, so history is read backwards from the present.
     * The lower bound is 20 days: 20 * 24 * 3600 = 1,728,000 fits in an int, and multiplying by
     * 1000L promotes it to long, giving 1,728,000,000 ms. At most 100 messages are returned.
     */
    public void pullP2PHistory(String account, RequestCallback<List<IMMessage>> callback) {
        IMMessage anchor = MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, System.currentTimeMillis());
        getMsgService().pullMessageHistoryEx(anchor, System.currentTimeMillis() - 20 * 24 * 3600 * 1000L, 100, QueryDirectionEnum.QUERY_OLD, true)
                .setCallback(new HistoryReverseCallback(this, callback, anchor));
    }

    /**
     * A null message returns at once without calling the callback. Otherwise this uses the same
     * 20-day window and 100-message limit as pullP2PHistory, anchored at the given message.
     */
    public void pullHistoryFrom(IMMessage message, RequestCallback<List<IMMessage>> callback) {
        if (message == null) return;
        getMsgService().pullMessageHistoryEx(message, System.currentTimeMillis() - 20 * 24 * 3600 * 1000L, 100, QueryDirectionEnum.QUERY_OLD, true)
                .setCallback(new HistoryQueryCallback(this, callback, message));
    }

    /**
     * Asynchronous HTTP call. Its result goes to MatchUserOutIdsCallback, and nothing is returned
     * to the caller.
     */
    public void fetchUserProfile() {
        RetrofitManager.getApiService().getMatchAccounts().enqueue(new MatchUserOutIdsCallback(this));
    }

    /**
     * The caller's callback is attached directly, with no wrapping.
     */
    public void fetchUserInfos(List<String> users, RequestCallback<List<NimUserInfo>> callback) {
        getUserService().fetchUserInfo(users).setCallback(callback);
    }

    /**
     * Both fields are sent in one update with no callback, so success or failure is not observed
     * here.
     */
    public void updateUserNameAndAvatar(String name, String url) {
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
        fields.put(UserInfoFieldEnum.Name, name);
        fields.put(UserInfoFieldEnum.AVATAR, url);
        getUserService().updateUserInfo(fields);
    }

    /**
     * A locally cached profile is delivered synchronously, on the caller's thread. A missing one
     * triggers a remote fetch for this single account, and UserInfoCallback delivers the result
     * later.
     */
    public void getUserInfo(String account, final ResultCallback<NimUserInfo> callback) {
        NimUserInfo userInfo = getUserService().getUserInfo(account);
        if (userInfo != null) {
            callback.onSuccess(userInfo);
        } else {
            List<String> accounts = new ArrayList<>();
            accounts.add(account);
            fetchUserInfos(accounts, new UserInfoCallback(this, callback));
        }
    }

    public void enterChatRoom(String roomId, final ResultCallback<EnterChatRoomResultData> callback) {
        getChatRoomService().enterChatRoomEx(new EnterChatRoomData(roomId), 1)
                .setCallback(new EnterChatRoomCallback(this, callback));
    }

    /**
     * Reports success right after asking the SDK to exit, without waiting for any result. A null
     * callback is allowed.
     */
    public void exitChatRoom(String roomId, ResultCallback<Void> callback) {
        getChatRoomService().exitChatRoom(roomId);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * A cached count is returned if any entry for the room is at most 50 s old. For example, an
     * entry taken 40 s ago is returned, while one taken 60 s ago is skipped and a fresh request is
     * made. Otherwise the SDK's room info and a server count race each other, as set up below.
     */
    public void getChatRoomOnlineCount(String roomId, final ResultCallback<Integer> callback) {
        if (onlineCountCache.containsKey(roomId)) {
            for (Map.Entry<Long, Integer> cache: onlineCountCache.get(roomId).entrySet()) {
                if (System.currentTimeMillis() - cache.getKey() <= 50 * 1000L) {
                    callback.onSuccess(cache.getValue());
                    return;
                }
            }
        }
        // One flag is shared by the delayed main-thread task and ChatRoomInfoCallback. After 1000
        // ms the server request is sent only if the flag is still false, and the task sets it
        // first so that it fires at most once.
        ValueHolder<Boolean> sent = new ValueHolder<>();
        sent.set(false);
        mainHandler.postDelayed(() -> {
            if (!sent.get()) {
                sent.set(true);
                RetrofitManager.getApiService().getChatRoomUserNum(roomId).enqueue(new OnlineUserCountCallback(this, callback, roomId));
            }
        }, 1000L);
        // The fallback is posted before the SDK call, so it is already queued even if the SDK
        // answers right away.
        getChatRoomService().fetchRoomInfo(roomId).setCallback(new ChatRoomInfoCallback(this, sent, roomId, callback));
    }

    /**
     * A null fromMsg means start from now. Older messages of any type are pulled, up to limit.
     */
    public void pullChatRoomMessages(String roomId, ChatRoomMessage fromMsg, int limit, ResultCallback<List<ChatRoomMessage>> callback) {
        long fromTime = fromMsg == null ? System.currentTimeMillis() : fromMsg.getTime();
        getChatRoomService().pullMessageHistoryEx(roomId, fromTime, limit, QueryDirectionEnum.QUERY_OLD)
                .setCallback(new ChatHistoryCallback(this, callback));
    }

    /**
     * Unlike pullChatRoomMessages, this keeps only text and image messages. MessageHistoryCallback
     * also receives the limit.
     */
    public void pullChatRoomHistoryBefore(String roomId, ChatRoomMessage fromMsg, int limit, ResultCallback<List<ChatRoomMessage>> callback) {
        long fromTime = fromMsg==null? System.currentTimeMillis(): fromMsg.getTime();    //开始时间
        MsgTypeEnum[] types = new MsgTypeEnum[] { MsgTypeEnum.text, MsgTypeEnum.image };  //拉取文本，图片消息
        getChatRoomService().pullMessageHistoryExType(roomId, fromTime, limit, QueryDirectionEnum.QUERY_OLD, types)
                .setCallback(new MessageHistoryCallback(this, limit, callback));
    }

    /**
     * The message is posted on EventBus before it is sent, so subscribers can show it before the
     * SDK confirms. The returned message is the same object.
     */
    public ChatRoomMessage sendChatRoomText(String roomId, String text, ResultCallback<ChatRoomMessage> callback) {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;
        message.setConfig(config);
        EventBus.getDefault().post(message);
        getChatRoomService().sendMessage(message, false).setCallback(new SendChatRoomMessageCallback(this, callback, message));
        return message;
    }

    /**
     * Unlike the text, audio and emoticon senders, this posts nothing on EventBus and returns
     * nothing. The message is seen only through the callback.
     */
    public void sendChatRoomImage(String roomId, File file, ResultCallback<ChatRoomMessage> callback) {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomImageMessage(roomId, file, file.getName(), "nim_nos_30_day");
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;
        message.setConfig(config);
        getChatRoomService().sendMessage(message, false).setCallback(new ChatRoomSendPostCallback(this, callback, message));
    }

    /**
     * The only chat room sender here that also turns off unread counting.
     */
    public void sendChatRoomAudio(String roomId, NIMAudioMsg attachment, ResultCallback<ChatRoomMessage> callback) {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;
        config.enableUnreadCount = false;
        message.setConfig(config);
        EventBus.getDefault().post(message);
        getChatRoomService().sendMessage(message, false).setCallback(new ChatRoomSendCallback(this, callback, message));
    }

    /**
     * Wraps the emoticon in an NIMImageMsg custom attachment. It follows the same
     * EventBus-then-send order as sendChatRoomText.
     */
    public ChatRoomMessage sendChatRoomEmoticon(String roomId, EmoticonImgBean bean, ResultCallback<ChatRoomMessage> callback) {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, NIMImageMsg.create(bean));
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;
        message.setConfig(config);
        EventBus.getDefault().post(message);
        getChatRoomService().sendMessage(message, false).setCallback(new ChatRoomSendCallbackAlt(this, callback, message));
        return message;
    }

    /**
     * Returns whatever list the SDK's permission check produces for the given context.
     */
    public List<String> checkAVPermission(Context context) {
        return AVChatManager.checkPermission(context);
    }
    // 发送团队聊天信息
    public IMMessage sendCustomToTeam(String teamId, NIMMsgAttachment attachment, final ResultCallback<IMMessage> callback) {
        // Goes through sendCustomMessage, so unread counting is off for this team message.
        return sendCustomMessage(teamId, SessionTypeEnum.Team, attachment, callback);
    }

    /**
     * Always passes false for showUnread.
     */
    private IMMessage sendCustomMessage(String account, SessionTypeEnum type, NIMMsgAttachment attachment, final ResultCallback<IMMessage> callback) {
        return sendCustomMessageWithUnread(account, false, type, attachment, callback);
    }

    /**
     * A null attachment is reported as error -1 when a callback exists, and nothing is sent. This
     * is the only chat room send in this class that also sets a CustomChatRoomMessageConfig, and
     * it sets skipHistory.
     */
    public void sendChatRoomCustom(String roomId, NIMMsgAttachment attachment, final ResultCallback<ChatRoomMessage> callback) {
        if (attachment == null) {
            if (callback != null) {
                callback.onError(-1, new RuntimeException("attachment 不能为空"));
            }
            return;
        }
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment, "nim_nos_30_day");
        final CustomMessageConfig config = new CustomMessageConfig();
        final CustomChatRoomMessageConfig chatRoomConfig = new CustomChatRoomMessageConfig();
        config.enablePush = false;
        chatRoomConfig.skipHistory = true;
        message.setConfig(config);
        message.setChatRoomConfig(chatRoomConfig);
        getChatRoomService().sendMessage(message, false).setCallback(new ChatRoomSendNullErrorCallback(this, callback, message));
    }

    // 发送团队图片信息
    public IMMessage sendImageToTeam(String account, File image, final ResultCallback<IMMessage> callback) {
        // Same as sendImageToP2P apart from the Team session type and the callback class.
        IMMessage imMessage = MessageBuilder.createImageMessage(account, SessionTypeEnum.Team, image, image.getName(), "nim_nos_30_day");
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;    // 不推送
        imMessage.setConfig(config);
        getMsgService().sendMessage(imMessage, false).setCallback(new MessageSendCallback(this, callback, imMessage));
        return imMessage;
    }

    /**
     * Team counterpart of setP2PChattingAccount, also reset by clearChattingAccount.
     */
    public void setTeamChattingAccount(String account) {
        getMsgService().setChattingAccount(account, SessionTypeEnum.Team);
    }

    /**
     * showUnread maps straight to enableUnreadCount. The only caller, sendCustomMessage, passes
     * false.
     */
    private IMMessage sendCustomMessageWithUnread(String account, boolean showUnread, SessionTypeEnum type, NIMMsgAttachment attachment, final ResultCallback<IMMessage> callback) {
        IMMessage customMessage = MessageBuilder.createCustomMessage(account, type, attachment);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = showUnread;
        config.enablePush = false;
        customMessage.setConfig(config);
        getMsgService().sendMessage(customMessage, false).setCallback(new SendImMessageGuardedCallback(this, callback, customMessage));
        return customMessage;
    }

    /**
     * Returns the SDK's boolean boxed as Boolean.
     */
    public Boolean isLocalAudioMuted() {
        return AVChatManager.getInstance().isLocalAudioMuted();
    }

    /**
     * Role value 1 is used for audience and 0 for host. enableRtcLive sets 0, so a freshly joined
     * user starts as host until this is called.
     */
    public void setMultiModeAudienceRole() {
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 1);
    }

    public void setMultiModeHostRole() {
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
    }

    /**
     * Clears the chatting account set by either setP2PChattingAccount or setTeamChattingAccount.
     */
    public void clearChattingAccount() {
        getMsgService().setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    /**
     * Synchronized with disableRtc so the flag and the SDK RTC state change together. The flag is
     * set right after enableRtc and before the parameters, so a later throw still leaves it true
     * and disableRtc will undo it.
     */
    public synchronized void enableRtcLive() {
        // RTC is enabled before any parameter is applied, so setParameters below acts on an
        // enabled engine.
        AVChatManager.getInstance().enableRtc();
        rtcEnabled = true;

        // 设置音频参数
        AVChatParameters parameters = new AVChatParameters();
        parameters.setBoolean(AVChatParameters.KEY_SESSION_LIVE_MODE, true);
        parameters.setBoolean(AVChatParameters.KEY_AUDIO_HIGH_QUALITY, true);
        parameters.setBoolean(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
        parameters.setBoolean(AVChatParameters.KEY_AUDIO_CALL_PROXIMITY, false);
        // Same host value as setMultiModeHostRole.
        parameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        parameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_ACOUSTIC_ECHO_CANCELER, "audio_effect_mode_platform_builtin_priority");
        parameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_NOISE_SUPPRESSOR, "audio_effect_mode_platform_builtin_priority");

        final AVChatLiveCompositingLayout compositingLayoutValue = new AVChatLiveCompositingLayout(5, "{\"version\":0, \"n_host_area_number\":12}");
        parameters.set(AVChatParameters.KEY_SESSION_LIVE_COMPOSITING_LAYOUT, compositingLayoutValue);
        AVChatManager.getInstance().setParameters(parameters);
        AVChatManager.getInstance().setChannelProfile(2);
    }

    /**
     * A null message returns null and sends nothing. History stays on and push is off, and no
     * callback is attached, so the send result is not observed. The built message is returned.
     */
    public IMMessage sendSystemMessage(String account, NIMSystemMsg message) {
        if (message == null) return null;
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = true;
        config.enablePush = false;
        IMMessage system = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, message);
        system.setConfig(config);
        getMsgService().sendMessage(system, false);
        return system;
    }

    /**
     * The room is created with an empty string as the extra argument, and the result goes to
     * ChannelJoinCallback.
     */
    public void createAVRoom(String roomId, final ResultCallback<AVChatChannelInfo> callback) {
        AVChatManager.getInstance().createRoom(roomId, "", new ChannelJoinCallback(this, callback));
    }
    @SuppressLint("CheckResult")
    public void joinAVRoom(String accId, String avRoomLiveUrl, final ResultCallback<AVChatData> callback) {
        // If enabling fails, RTC is turned off and enabling is tried once more; a second failure
        // turns RTC off again and is reported to the callback as error code -1.
        try {
            enableRtcLive();
        } catch (Exception e1) {
            disableRtc();
            try {
                enableRtcLive();
            } catch (Exception e2) {
                disableRtc();
                if (callback != null) {
                    callback.onError(-1, new RuntimeException(e2));
                }
                return;
            }
        }
        // Set after enableRtcLive has applied its parameter set. An empty or null URL leaves the
        // live URL unset.
        if (!TextUtils.isEmpty(avRoomLiveUrl)) {
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_LIVE_URL, avRoomLiveUrl);
        }
        // Joins as an audio session. The join result goes to CallJoinCallback, which also receives
        // this instance.
        AVChatManager.getInstance().joinRoom2(accId, AVChatType.AUDIO, new CallJoinCallback(this, callback));
    }

    /**
     * Shares the monitor with enableRtcLive and disableRtc but does not clear rtcEnabled itself.
     * LeaveChannelCallback receives the account and the caller's callback.
     */
    public synchronized void leaveRtcRoom(String currentAccId, ResultCallback<Void> resultCallback) {
        AVChatManager.getInstance().leaveRoom2(currentAccId, new LeaveChannelCallback(this, currentAccId, resultCallback));
    }

    /**
     * Per-user check: userId is the remote member's id in the RTC room.
     */
    public boolean isRemoteAudioMuted(String userId) {
        return AVChatManager.getInstance().isRemoteAudioMuted(userId);
    }

    /**
     * Affects only playback of that remote user on this device.
     */
    public void muteRemoteAudio(String userId, boolean mute) {
        AVChatManager.getInstance().muteRemoteAudio(userId, mute);
    }

    public void muteLocalAudio(boolean mute) {

        // Logged at error level on every call.
        Logger.error("setLocalAVRoomMute", "setLocalAVRoomMute:" + mute);
        AVChatManager.getInstance().muteLocalAudio(mute);
    }

    // 注册音频房状态监听
    public void observeAVChatState(AVChatStateObserverLite backstageObserve, boolean b) {
        // registerObservers calls this with true for the app's shared observer.
        AVChatManager.getInstance().observeAVChatState(backstageObserve, b);
    }

    /**
     * Sends one group-changed message per bean to the team, posts all of them in a single
     * MessageListEvent, and then asks the repository to remove the members. The messages go out
     * before the removal request and whatever it returns. Nothing here checks that members and
     * memberBeans correspond.
     */
    @SuppressLint("HandlerLeak")
    public void sendTeamMemberChangedMessages(final String circleId, final List<String> members, List<TeamMemberBean.TeamMembersBean> memberBeans, final ResultCallback<Void> callback) {
        List<IMMessage> iMMessages = new ArrayList<>();
        for (TeamMemberBean.TeamMembersBean bean : memberBeans) {
            // Each message is sent with a null callback, and its result reaches no caller.
            IMMessage iMMessage = IMCore.getInstance().sendCustomToTeam(circleId, NIMGroupChangedMsg.create(bean), null);
            iMMessages.add(iMMessage);

        }
        EventBus.getDefault().post(new MessageListEvent(iMMessages));

        // The caller's callback hears only the removal result, through TeamListCallback, and not
        // the message sends.
        ClubRepository.getInstance().kickFromTeam(circleId, members, new TeamListCallback(this, null, callback));
    }

    /**
     * The session type is chosen by the caller, so one method serves both P2P and team emoticons.
     * The message is returned before the send completes.
     */
    public IMMessage sendEmoticonMessage(String toUser, SessionTypeEnum type, EmoticonImgBean bean, final ResultCallback<IMMessage> callback) {
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;    // 不推送
        IMMessage customMessage = MessageBuilder.createCustomMessage(toUser,
                type, NIMImageMsg.create(bean));
        customMessage.setConfig(config);
        getMsgService().sendMessage(customMessage, false).setCallback(new SendMessageCallback(this, callback, customMessage));
        return customMessage;
    }
}
