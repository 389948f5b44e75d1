package com.tordalio.fansclub.module.im;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.module.im.core.AppIm;
import com.tordalio.fansclub.module.im.core.IMHelper;
import com.tordalio.fansclub.module.index.IndexActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the chat, party and match tests: the home screen a signed-in user reaches, what a
 * view shows, waiting for the IM and the stand-in to answer.
 */
public abstract class ImTestViews extends JobTest {

    /** Signs in as a user does and opens the home screen the app then starts (the party tab). */
    protected static IndexActivity home(String phone) throws InterruptedException {
        // The party is left before the IM logs out, because IMHelper is shared across tests.
        leaveParty();
        // a user signing in on this device: whoever used the IM before has left its chat rooms
        // and logged out of it
        AppIm.leaveAllRooms();
        com.netease.nimlib.inprocess.ImEngine.get().logout();
        try {
            signIn(phone, "123456");
        } catch (AssertionError landing) {
            // a late answer to the test before (its token gone) opened the landing screen first
            while (nextStarted() != null) settle(100);
            signIn(phone, "123456");
        }
        // Granted before the home screen is set up, so they are already held when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.PROCESS_OUTGOING_CALLS);
        // Kept in a field so closeHome can take the screen down after the test.
        homeScreen = Robolectric.buildActivity(IndexActivity.class).setup();
        settle(2500);
        return homeScreen.get();
    }

    private static org.robolectric.android.controller.ActivityController<IndexActivity> homeScreen;

    /**
     * The home screen of a test is closed after it, as when the app ends: else it stays on the
     * event bus and answers the next tests' IM messages with requests of its own.
     */
    @org.junit.After
    public void closeHome() {
        if (homeScreen != null) {
            try {
                // The lifecycle goes through pause, stop and destroy in that order.
                homeScreen.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the test
            }
            homeScreen = null;
        }
    }

    /** The IM helper is one for the JVM: a party left open by an earlier test is left. */
    protected static void leaveParty() throws InterruptedException {
        if (IMHelper.getInstance().isInRoom()) {
            IMHelper.getInstance().exitRoom(IMHelper.getInstance().getCurrentRoom(), null);
            settle(500);
        }
    }

    /** The signed-in account's messages with a contact, oldest first, as its chat screen reads them. */
    public static List<IMMessage> conversation(String contactId, SessionTypeEnum type) throws InterruptedException {
        List<IMMessage> got = new ArrayList<>();
        // An empty anchor at Long.MAX_VALUE, queried toward older messages, starts after every
        // message. At most 100 are returned.
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(contactId, type, Long.MAX_VALUE),
                QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override public void onSuccess(List<IMMessage> messages) { got.addAll(messages); }
            @Override public void onFailed(int code) { }
            @Override public void onException(Throwable exception) { }
        });
        // The callback may answer later, so the test waits 100 ms. A failure or exception adds
        // nothing, and the list comes back empty.
        settle(100);
        return got;
    }

    /**
     * A live party of the owner on the stand-in, the owner and the others seated in that order;
     * returns its room id.
     */
    protected static String party(int owner, String name, int... others) {
        JsonObject room = new JsonObject();
        room.addProperty("chatRoomName", name);
        room.addProperty("status", 1);
        room.addProperty("colorType", 1);
        room.addProperty("userId", owner);
        room.add("outId", server.store.get("users", owner).get("outId"));
        JsonArray seats = new JsonArray(), met = new JsonArray();
        // Runs others.length + 1 times: index 0 is the owner, then the others, with positions from
        // 1. For example, party(1, "x", 2, 3) seats 1, 2 and 3 at positions 1, 2 and 3.
        for (int i = 0; i <= others.length; i++) {
            JsonObject seat = new JsonObject();
            seat.addProperty("userId", i == 0 ? owner : others[i - 1]);
            seat.addProperty("position", i + 1);
            seat.addProperty("mute", 0);
            seats.add(seat);
            met.add(seat.get("userId"));
        }
        room.add("seats", seats);
        room.add("met", met);
        server.store.insert("chatRooms", room);
        // The id exists only after insert, so both codes are built from it. For example, id 7
        // gives "r7" and "T7".
        room.addProperty("roomId", "r" + room.get("id").getAsInt());
        room.addProperty("inviteCode", "T" + room.get("id").getAsInt());
        return room.get("roomId").getAsString();
    }

    /** The next activity of that class the app asked to start (others skipped), waiting for it. */
    protected static Intent started(Class<?> activity) throws InterruptedException {
        // Up to 40 rounds of 100 ms (about 4 s). Starts of other classes are consumed on the way
        // and cannot be read again.
        for (int i = 0; i < 40; i++) {
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                if (activity.getName().equals(next.getComponent().getClassName())) return next;
            }
            settle(100);
        }
        throw new AssertionError("not started: " + activity.getSimpleName());
    }

    /** The texts shown under a view, in order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Views that are not visible, and all their children, are left out.
        if (v == null || v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The shown descendant (or the view itself) of the given class that shows the text. */
    protected static View find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Presses the entry of the long-press menu (the last popup shown) that shows the label. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static void pressMenu(String label) {
        // One holder is created and bound per position, so an entry is found even if it is not
        // laid out. The click goes to that fresh holder, not to a row on screen.
        android.support.v7.widget.RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(com.tordalio.fansclub.R.id.rv_menus);
        android.support.v7.widget.RecyclerView.Adapter adapter = menu.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            android.support.v7.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(menu, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (texts(holder.itemView).contains(label)) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no menu entry " + label);
    }

    /** The shown row (child of the list) that shows the text. */
    protected static View row(ViewGroup list, String text) {
        // Only the list's current children are searched, so a row that is not bound is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    protected static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
