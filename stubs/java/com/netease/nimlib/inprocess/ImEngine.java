// The in-process stand-in for the NetEase IM cloud and client (com.netease.nimlib.sdk): it keeps the
// accounts, their P2P sessions and recent contacts with unread counts, team conversations and chat
// rooms in memory, and calls the observers the app registers, on the main looper, as they change.
// Only one account is logged in at a time (the app's client); a P2P message it sends is also
// received into the other account's session, with its attachment rebuilt by the registered parser
// from its JSON. The methods marked "server side" are the IM cloud's own operations, for the
// stand-in backend (messages sent by the server, removing a member, closing a room, the teams it
// makes and their members).
package com.netease.nimlib.inprocess;

import android.text.TextUtils;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImEngine {
    /** Failure code of this stand-in: the client is not logged in. */
    public static final int NOT_LOGGED_IN = 1000;
    /** Failure code of this stand-in: wrong or missing account or token. */
    public static final int BAD_LOGIN = 302;
    /** Failure code of this stand-in: no such chat room. */
    public static final int NO_SUCH_ROOM = 404;
    /** Failure code of this stand-in: the account is not in the chat room. */
    public static final int NOT_IN_ROOM = 403;
    /** Failure code of this stand-in: the account is not a member of the team. */
    public static final int NOT_IN_TEAM = 804;

    private static final ImEngine INSTANCE = new ImEngine();

    public static ImEngine get() {
        return INSTANCE;
    }

    public final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    public final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    public final List<Observer<List<ChatRoomMessage>>> chatRoomObservers = new CopyOnWriteArrayList<>();
    public final List<Observer<ChatRoomKickOutEvent>> kickOutObservers = new CopyOnWriteArrayList<>();

    private volatile StatusCode status = StatusCode.UNLOGIN;
    private String current;
    private UserInfoProvider userInfoProvider;
    private MsgAttachmentParser parser;
    private String chattingId;
    private SessionTypeEnum chattingType = SessionTypeEnum.None;
    private long clock;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, List<MessageImpl>> teamHistories = new HashMap<>();
    /** Members of the teams the server made; a team the server never made takes any sender. */
    private final Map<String, Set<String>> teams = new HashMap<>();
    private final Map<String, Room> rooms = new HashMap<>();

    private static final class Account {
        String name = "";
        String avatar = "";
        final Map<String, List<MessageImpl>> sessions = new HashMap<>();
        final Map<String, RecentContactImpl> recents = new HashMap<>();
    }

    private static final class Room {
        final Set<String> members = new LinkedHashSet<>();
        final List<ChatRoomMessageImpl> history = new ArrayList<>();
    }

    /** An attachment that only has its JSON, as the server sends custom messages. */
    private static final class JsonAttachment implements MsgAttachment {
        private final String json;

        JsonAttachment(String json) {
            this.json = json;
        }

        @Override
        public String toJson(boolean send) {
            return json;
        }
    }

    private ImEngine() {
    }

    // ---- client: setup and login ----

    public synchronized void init(SDKOptions options, LoginInfo loginInfo) {
        userInfoProvider = options == null ? null : options.userInfoProvider;
        if (loginInfo != null && status == StatusCode.UNLOGIN) {
            login(loginInfo, new NimFuture<>());
        }
    }

    public StatusCode getStatus() {
        return status;
    }

    public synchronized String currentAccount() {
        return current;
    }

    public synchronized void login(final LoginInfo info, final NimFuture<LoginInfo> future) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            future.fail(BAD_LOGIN);
            return;
        }
        status = StatusCode.LOGINING;
        MainThread.post(() -> {
            synchronized (ImEngine.this) {
                account(info.getAccount());
                if (!info.getAccount().equals(current)) {
                    leaveRooms();
                    chattingId = null;
                    chattingType = SessionTypeEnum.None;
                }
                current = info.getAccount();
                status = StatusCode.LOGINED;
            }
            future.succeed(info);
        });
    }

    public synchronized void logout() {
        leaveRooms();
        current = null;
        chattingId = null;
        chattingType = SessionTypeEnum.None;
        status = StatusCode.UNLOGIN;
    }

    private void leaveRooms() {
        for (Room room : rooms.values()) {
            room.members.remove(current);
        }
    }

    public synchronized void requireLogin(NimFuture<Void> future) {
        if (isLoggedIn()) {
            future.succeed(null);
        } else {
            future.fail(NOT_LOGGED_IN);
        }
    }

    private boolean isLoggedIn() {
        return status == StatusCode.LOGINED && current != null;
    }

    public <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    private static <T> void fire(List<Observer<T>> observers, T event) {
        for (Observer<T> observer : observers) {
            observer.onEvent(event);
        }
    }

    // ---- P2P and team messages ----

    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /**
     * Gives a new outgoing message its sender and its time on the IM clock, which never repeats.
     */
    synchronized void stampOutgoing(MessageImpl message) {
        message.fromAccount = current;
        message.fromNick = nameOf(current);
        message.time = tick();
    }

    private long tick() {
        clock = Math.max(System.currentTimeMillis(), clock + 1);
        return clock;
    }

    public void sendMessage(final MessageImpl message, final NimFuture<Void> future) {
        final String from;
        synchronized (this) {
            if (!isLoggedIn()) {
                message.status = MsgStatusEnum.fail;
                future.fail(NOT_LOGGED_IN);
                return;
            }
            from = current;
            Set<String> team = message.sessionType == SessionTypeEnum.Team ? teams.get(message.sessionId) : null;
            if (team != null && !team.contains(from)) {
                message.status = MsgStatusEnum.fail;
                future.fail(NOT_IN_TEAM);
                return;
            }
            if (!from.equals(message.fromAccount)) {
                message.fromAccount = from;
                message.fromNick = nameOf(from);
            }
            message.direct = MsgDirectionEnum.Out;
            message.status = MsgStatusEnum.sending;
            List<MessageImpl> session = sessionOf(from, message.sessionType, message.sessionId);
            if (!session.contains(message)) {
                session.add(message);
            }
        }
        MainThread.post(() -> {
            deliver(message, from);
            future.succeed(null);
        });
    }

    /**
     * Marks a sent message delivered, updates the sender's recent contact and, for P2P, puts the
     * received copy into the other account's session. Runs on the main looper.
     */
    private void deliver(MessageImpl message, String from) {
        List<IMMessage> received = new ArrayList<>();
        List<RecentContact> changed = new ArrayList<>();
        synchronized (this) {
            message.status = MsgStatusEnum.success;
            RecentContactImpl own = recentOf(from, message.sessionType, message.sessionId);
            own.update(message);
            if (from.equals(current)) {
                changed.add(own.snapshot());
            }
            if (message.sessionType == SessionTypeEnum.P2P && !message.sessionId.equals(from)) {
                String to = message.sessionId;
                MessageImpl copy = message.copyFor(from, MsgDirectionEnum.In, parser);
                sessionOf(to, SessionTypeEnum.P2P, from).add(copy);
                RecentContactImpl recent = recentOf(to, SessionTypeEnum.P2P, from);
                recent.update(copy);
                boolean open = to.equals(current) && chattingType == SessionTypeEnum.P2P && from.equals(chattingId);
                if (copy.countsUnread() && !open) {
                    recent.unreadCount++;
                }
                if (to.equals(current)) {
                    received.add(copy);
                    changed.add(recent.snapshot());
                }
            }
        }
        if (!received.isEmpty()) {
            fire(receiveObservers, received);
        }
        if (!changed.isEmpty()) {
            fire(recentObservers, changed);
        }
    }

    /**
     * Messages of the anchor's conversation from {@code fromTime} up to the anchor (the anchor
     * itself left out), the nearest {@code limit}; newest first, or oldest first when {@code asc}.
     * {@code serverHistory} leaves out messages sent with history disabled.
     */
    public void queryMessageList(IMMessage anchorMessage, long fromTime, int limit, boolean asc, boolean serverHistory, NimFuture<List<IMMessage>> future) {
        List<IMMessage> result = new ArrayList<>();
        synchronized (this) {
            if (!isLoggedIn()) {
                future.fail(NOT_LOGGED_IN);
                return;
            }
            MessageImpl anchor = (MessageImpl) anchorMessage;
            List<MessageImpl> found = new ArrayList<>();
            for (MessageImpl message : sessionOf(current, anchor.sessionType, anchor.sessionId)) {
                if (message.time <= anchor.time && message.time >= fromTime && !message.uuid.equals(anchor.uuid)
                        && (!serverHistory || message.keepsHistory())) {
                    found.add(message);
                }
            }
            Collections.sort(found, (a, b) -> Long.compare(b.time, a.time));
            result.addAll(found.subList(0, Math.min(Math.max(limit, 0), found.size())));
        }
        if (asc) {
            Collections.reverse(result);
        }
        future.succeed(result);
    }

    public void queryRecentContacts(NimFuture<List<RecentContact>> future) {
        List<RecentContact> result = new ArrayList<>();
        synchronized (this) {
            if (!isLoggedIn()) {
                future.fail(NOT_LOGGED_IN);
                return;
            }
            List<RecentContactImpl> all = new ArrayList<>(account(current).recents.values());
            Collections.sort(all, (a, b) -> Long.compare(b.time, a.time));
            for (RecentContactImpl recent : all) {
                result.add(recent.snapshot());
            }
        }
        future.succeed(result);
    }

    public synchronized void deleteRecentContact(String contactId, SessionTypeEnum type) {
        if (current != null) {
            account(current).recents.remove(key(type, contactId));
        }
    }

    public synchronized void clearHistory(String contactId, SessionTypeEnum type) {
        if (current != null) {
            sessionOf(current, type, contactId).clear();
        }
    }

    /**
     * The conversation now on screen: its unread count drops to 0 and stays there while it is open.
     */
    public void setChattingAccount(String contactId, SessionTypeEnum type) {
        RecentContact changed = null;
        synchronized (this) {
            chattingId = contactId;
            chattingType = type == null ? SessionTypeEnum.None : type;
            if (current != null && chattingType != SessionTypeEnum.None) {
                RecentContactImpl recent = account(current).recents.get(key(chattingType, contactId));
                if (recent != null && recent.unreadCount > 0) {
                    recent.unreadCount = 0;
                    changed = recent.snapshot();
                }
            }
        }
        if (changed != null) {
            final List<RecentContact> event = Collections.singletonList(changed);
            MainThread.post(() -> fire(recentObservers, event));
        }
    }

    private List<MessageImpl> sessionOf(String owner, SessionTypeEnum type, String contactId) {
        if (type == SessionTypeEnum.Team) {
            List<MessageImpl> team = teamHistories.get(contactId);
            if (team == null) {
                team = new ArrayList<>();
                teamHistories.put(contactId, team);
            }
            return team;
        }
        Map<String, List<MessageImpl>> sessions = account(owner).sessions;
        String key = key(type, contactId);
        List<MessageImpl> session = sessions.get(key);
        if (session == null) {
            session = new ArrayList<>();
            sessions.put(key, session);
        }
        return session;
    }

    private RecentContactImpl recentOf(String owner, SessionTypeEnum type, String contactId) {
        Map<String, RecentContactImpl> recents = account(owner).recents;
        String key = key(type, contactId);
        RecentContactImpl recent = recents.get(key);
        if (recent == null) {
            recent = new RecentContactImpl(contactId, type);
            recents.put(key, recent);
        }
        return recent;
    }

    private static String key(SessionTypeEnum type, String contactId) {
        return type.name() + "/" + contactId;
    }

    private Account account(String id) {
        Account account = accounts.get(id);
        if (account == null) {
            account = new Account();
            accounts.put(id, account);
        }
        return account;
    }

    private String nameOf(String id) {
        Account account = id == null ? null : accounts.get(id);
        return account == null ? "" : account.name;
    }

    // ---- user profiles ----

    /**
     * Profiles of the given accounts; an account the IM has no profile for is asked of the app's
     * UserInfoProvider, and left out when that has none either.
     */
    public void fetchUserInfo(List<String> ids, NimFuture<List<NimUserInfo>> future) {
        List<NimUserInfo> result = new ArrayList<>();
        UserInfoProvider provider;
        synchronized (this) {
            if (!isLoggedIn()) {
                future.fail(NOT_LOGGED_IN);
                return;
            }
            provider = userInfoProvider;
        }
        for (String id : ids) {
            NimUserInfo info = getUserInfo(id);
            if (info == null && provider != null) {
                UserInfo provided = provider.getUserInfo(id);
                if (provided != null) {
                    info = new UserInfoImpl(provided.getName(), provided.getAvatar());
                }
            }
            if (info != null) {
                result.add(info);
            }
        }
        future.succeed(result);
    }

    public synchronized void updateUserInfo(Map<UserInfoFieldEnum, Object> fields, NimFuture<Void> future) {
        if (!isLoggedIn()) {
            future.fail(NOT_LOGGED_IN);
            return;
        }
        Account account = account(current);
        for (Map.Entry<UserInfoFieldEnum, Object> field : fields.entrySet()) {
            String value = field.getValue() == null ? "" : String.valueOf(field.getValue());
            if (field.getKey() == UserInfoFieldEnum.Name) {
                account.name = value;
            } else if (field.getKey() == UserInfoFieldEnum.AVATAR) {
                account.avatar = value;
            }
        }
        future.succeed(null);
    }

    /**
     * Server side: the profiles (name, avatar) the app server gave the IM for its accounts, by
     * account id; used for an account that has not set its own.
     */
    public volatile java.util.function.Function<String, String[]> profiles;

    public synchronized NimUserInfo getUserInfo(String id) {
        Account account = accounts.get(id);
        String[] profile = (account == null || account.name.isEmpty()) && profiles != null && id != null ? profiles.apply(id) : null;
        if (profile != null) {
            return new UserInfoImpl(profile[0], profile[1]);
        }
        return account == null ? null : new UserInfoImpl(account.name, account.avatar);
    }

    // ---- chat rooms ----

    public void enterChatRoom(final String roomId, NimFuture<EnterChatRoomResultData> future) {
        final ChatRoomMessageImpl notice;
        synchronized (this) {
            if (!isLoggedIn()) {
                future.fail(NOT_LOGGED_IN);
                return;
            }
            Room room = rooms.get(roomId);
            if (room == null) {
                room = new Room();
                rooms.put(roomId, room);
            }
            notice = room.members.add(current) ? memberNotice(roomId, current, NotificationType.ChatRoomMemberIn) : null;
            future.succeed(new EnterChatRoomResultData(roomId, new ChatRoomInfo(roomId, room.members.size())));
        }
        if (notice != null) {
            MainThread.post(() -> deliverToRoom(notice));
        }
    }

    public void exitChatRoom(String roomId) {
        final ChatRoomMessageImpl notice;
        synchronized (this) {
            Room room = rooms.get(roomId);
            notice = room != null && current != null && room.members.remove(current)
                    ? memberNotice(roomId, current, NotificationType.ChatRoomMemberExit) : null;
        }
        if (notice != null) {
            MainThread.post(() -> deliverToRoom(notice));
        }
    }

    private ChatRoomMessageImpl memberNotice(String roomId, String account, NotificationType type) {
        return ChatRoomMessageImpl.notification(roomId, account, nameOf(account), tick(), new ChatRoomNotificationAttachment(type));
    }

    /**
     * Hands a room message to the logged-in account when it is in the room and did not send it
     * (notices of its own coming in included). Runs on the main looper.
     */
    private void deliverToRoom(ChatRoomMessageImpl message) {
        ChatRoomMessage copy = null;
        synchronized (this) {
            Room room = rooms.get(message.sessionId);
            boolean ownSend = message.msgType != MsgTypeEnum.notification && current != null && current.equals(message.fromAccount);
            if (room != null && current != null && room.members.contains(current) && !ownSend) {
                copy = (ChatRoomMessage) message.copyFor(message.sessionId, MsgDirectionEnum.In, parser);
            }
        }
        if (copy != null) {
            List<ChatRoomMessage> event = new ArrayList<>();
            event.add(copy);
            fire(chatRoomObservers, event);
        }
    }

    public void sendChatRoomMessage(final ChatRoomMessageImpl message, final NimFuture<Void> future) {
        synchronized (this) {
            Room room = rooms.get(message.sessionId);
            int refusal = !isLoggedIn() ? NOT_LOGGED_IN
                    : room == null ? NO_SUCH_ROOM
                    : !room.members.contains(current) ? NOT_IN_ROOM : 0;
            if (refusal != 0) {
                message.status = MsgStatusEnum.fail;
                future.fail(refusal);
                return;
            }
            if (!current.equals(message.fromAccount)) {
                message.fromAccount = current;
                message.fromNick = nameOf(current);
            }
            message.status = MsgStatusEnum.sending;
        }
        MainThread.post(() -> {
            synchronized (ImEngine.this) {
                message.status = MsgStatusEnum.success;
                Room room = rooms.get(message.sessionId);
                if (room != null && !message.skipsHistory() && !room.history.contains(message)) {
                    room.history.add(message);
                }
            }
            deliverToRoom(message);
            future.succeed(null);
        });
    }

    public synchronized void fetchRoomInfo(String roomId, NimFuture<ChatRoomInfo> future) {
        Room room = rooms.get(roomId);
        if (room == null) {
            future.fail(NO_SUCH_ROOM);
        } else {
            future.succeed(new ChatRoomInfo(roomId, room.members.size()));
        }
    }

    /**
     * The room's history before {@code startTime}, newest first, only the given types when any are
     * given; copies as a client pulling the history would rebuild them.
     */
    public void pullChatRoomHistory(String roomId, long startTime, int limit, MsgTypeEnum[] types, NimFuture<List<ChatRoomMessage>> future) {
        List<ChatRoomMessage> result = new ArrayList<>();
        synchronized (this) {
            if (!isLoggedIn()) {
                future.fail(NOT_LOGGED_IN);
                return;
            }
            Room room = rooms.get(roomId);
            List<ChatRoomMessageImpl> found = new ArrayList<>();
            if (room != null) {
                List<MsgTypeEnum> wanted = types == null ? null : Arrays.asList(types);
                for (ChatRoomMessageImpl message : room.history) {
                    if (message.time < startTime && (wanted == null || wanted.contains(message.msgType))) {
                        found.add(message);
                    }
                }
            }
            Collections.sort(found, (a, b) -> Long.compare(b.time, a.time));
            for (ChatRoomMessageImpl message : found.subList(0, Math.min(Math.max(limit, 0), found.size()))) {
                MsgDirectionEnum direction = current.equals(message.fromAccount) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
                result.add((ChatRoomMessage) message.copyFor(roomId, direction, parser));
            }
        }
        future.succeed(result);
    }

    // ---- server side ----

    /**
     * Server side: a P2P message sent by the IM server on behalf of {@code from}: a text, or a custom
     * message when {@code customJson} is given (the receiver's parser rebuilds it).
     */
    public void sendP2PFromServer(final String from, String to, String text, String customJson) {
        final MessageImpl message = new MessageImpl();
        synchronized (this) {
            message.uuid = UUID.randomUUID().toString().replace("-", "");
            message.sessionId = to;
            message.sessionType = SessionTypeEnum.P2P;
            message.msgType = customJson == null ? MsgTypeEnum.text : MsgTypeEnum.custom;
            message.content = customJson == null && text != null ? text : "";
            message.attachment = customJson == null ? null : new JsonAttachment(customJson);
            message.fromAccount = from;
            message.fromNick = nameOf(from);
            message.time = tick();
            sessionOf(from, SessionTypeEnum.P2P, to).add(message);
        }
        MainThread.post(() -> deliver(message, from));
    }

    /**
     * Server side: a custom message the IM server sends into a chat room on behalf of {@code from}
     * (a notice, not kept in the history); the members in the room rebuild it with their parser.
     */
    public void sendChatRoomFromServer(String roomId, String from, String customJson) {
        final ChatRoomMessageImpl message = new ChatRoomMessageImpl(roomId, MsgTypeEnum.custom);
        synchronized (this) {
            message.fromAccount = from;
            message.fromNick = nameOf(from);
            message.status = MsgStatusEnum.success;
            message.attachment = new JsonAttachment(customJson);
        }
        MainThread.post(() -> deliverToRoom(message));
    }

    /**
     * Server side: removes an account from a chat room; a logged-in account hears it was kicked.
     */
    public void kickChatRoomMember(String roomId, String account) {
        putOut(roomId, account, false);
    }

    /**
     * Server side: closes a chat room; its members hear the room is no longer valid.
     */
    public void closeChatRoom(String roomId) {
        putOut(roomId, null, true);
    }

    private void putOut(final String roomId, String account, boolean close) {
        boolean kickedCurrent;
        ChatRoomMessageImpl notice = null;
        synchronized (this) {
            Room room = close ? rooms.remove(roomId) : rooms.get(roomId);
            if (room == null) {
                return;
            }
            String target = close ? current : account;
            kickedCurrent = current != null && current.equals(target) && room.members.contains(current);
            if (!close && room.members.remove(account)) {
                notice = memberNotice(roomId, account, NotificationType.ChatRoomMemberExit);
            }
        }
        final ChatRoomMessageImpl exitNotice = notice;
        final boolean hearsKick = kickedCurrent;
        MainThread.post(() -> {
            if (exitNotice != null) {
                deliverToRoom(exitNotice);
            }
            if (hearsKick) {
                fire(kickOutObservers, new ChatRoomKickOutEvent(roomId, close ? 1 : 2, null));
            }
        });
    }

    /**
     * Server side: a team the server made, with its owner as the first member.
     */
    public synchronized void createTeam(String teamId, String owner) {
        teams.put(teamId, new LinkedHashSet<>(Collections.singleton(owner)));
    }

    /** Server side: adds an account to a team. */
    public synchronized void addTeamMember(String teamId, String account) {
        Set<String> team = teams.get(teamId);
        if (team != null) {
            team.add(account);
        }
    }

    /** Server side: removes an account from a team; it can no longer send to it. */
    public synchronized void removeTeamMember(String teamId, String account) {
        Set<String> team = teams.get(teamId);
        if (team != null) {
            team.remove(account);
        }
    }

    /** The members of a team the server made (empty for any other), for checks from outside the app. */
    public synchronized List<String> teamMembers(String teamId) {
        Set<String> team = teams.get(teamId);
        return team == null ? new ArrayList<String>() : new ArrayList<>(team);
    }
}
