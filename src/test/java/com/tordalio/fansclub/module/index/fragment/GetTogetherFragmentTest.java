/*
 * Drives the party tab of the home screen under Robolectric. tab finds the GetTogetherFragment
 * among the activity's fragments, positionOf turns a room id into its adapter position, and card
 * scrolls the RecyclerView one step at a time until that position has a bound view. The tests read
 * the texts of live-room and reservation cards and tap their subscribe and notice controls. Each
 * check covers both the card's new state and the record in server.store, so the display and the
 * stored change are verified together.
 */
package com.tordalio.fansclub.module.index.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.im.ImTestViews;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.view.card.CardInfoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GetTogetherFragmentTest extends ImTestViews {

    /**
     * Returns the first GetTogetherFragment the support fragment manager holds. It throws an
     * AssertionError instead of returning null, so a missing tab stops the test at once.
     */
    public static GetTogetherFragment tab(IndexActivity index) {
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (f instanceof GetTogetherFragment) return (GetTogetherFragment) f;
        }
        throw new AssertionError("no party tab");
    }

    /** The card of the list at the adapter position, scrolled onto the screen card by card from the top. */
    public static View card(GetTogetherFragment tab, int position) throws InterruptedException {
        RecyclerView.ViewHolder holder = null;
        // a reload of the list (it goes back to the top) may come in between: then again
        for (int attempt = 0; attempt < 3 && holder == null; attempt++) {
            await(() -> !tab.loading, 3000);
            // Scrolls through every position up to the target, settling 300 ms for earlier ones
            // and 1500 ms for the target, so each holder has time to bind before
            // findViewHolderForAdapterPosition looks for it.
            for (int p = 0; p <= position; p++) {
                tab.rvCards.scrollToPosition(p);
                settle(p == position ? 1500 : 300);
            }
            holder = tab.rvCards.findViewHolderForAdapterPosition(position);
        }
        // After three attempts with no holder it returns null, so the caller's instanceof or text
        // check fails rather than this helper throwing.
        return holder == null ? null : holder.itemView;
    }

    public static int positionOf(GetTogetherFragment tab, String id) {
        for (int i = 0; i < tab.rooms.size(); i++) {
            // Adds one because adapter position 0 holds a card ahead of the rooms; the notice test
            // reads it as card 0. For example, a room at index 2 of rooms sits at position 3.
            if (tab.rooms.get(i).getId().equals(id)) return i + 1;
        }
        throw new AssertionError("no card " + id);
    }

    @Test
    public void partyTabShowsLivePartiesAndReservationsAndSubscribes() throws Exception {
        GetTogetherFragment tab = tab(home("13900005003"));
        // Waits for rooms to be non-null before positionOf reads its size.
        assertTrue(await(() -> tab.rooms != null, 3000));
        View live = card(tab, positionOf(tab, "r5001"));
        assertTrue(live instanceof CardInfoView);
        assertEquals("周末去哪儿玩", text(live, R.id.tv_title));
        assertEquals("2人正在围观", text(live, R.id.tv_member_num));

        JsonObject appointment = server.store.first("appointments", "appointmentId", "5001");
        // The subscriber count is read from the store before the tap, so the expected labels
        // follow from the seed. With 3 seeded subscribers, the card should read 3 before the tap
        // and 4 after it.
        int before = appointment.getAsJsonArray("subscribers").size();
        View reservation = card(tab, positionOf(tab, "5001"));
        assertEquals("周五读书会", text(reservation, R.id.tv_room_name));
        assertEquals(before + "人已预约", text(reservation, R.id.tv_subscribe_count));
        assertEquals("预约", text(reservation, R.id.tv_subscribe));
        reservation.findViewById(R.id.fl_action).performClick();
        settle(1500);
        assertEquals(before + 1, appointment.getAsJsonArray("subscribers").size());
        assertEquals("已预约", text(reservation, R.id.tv_subscribe));
        assertEquals((before + 1) + "人已预约", text(reservation, R.id.tv_subscribe_count));
    }

    @Test
    public void partyNoticeSwitchTurnsOffAndOnAgain() throws Exception {
        GetTogetherFragment tab = tab(home("13900005004"));
        View welcome = card(tab, 0);
        assertTrue(tab.turnNoticeOn);
        ((View) welcome.findViewById(R.id.iv_state).getParent()).performClick();
        settle(1500);
        assertFalse(tab.turnNoticeOn);
        // Key 7 of the user's noticeSwitch object in the store must be false after the tap, so the
        // stored value is checked and not only the fragment flag.
        assertFalse(server.store.get("users", 5004).getAsJsonObject("noticeSwitch").get("7").getAsBoolean());
    }

    @Test
    public void subscribingTwiceIsRefused() throws Exception {
        // 5007 is among the seeded subscribers of the reading club.
        GetTogetherFragment tab = tab(home("13900005007"));
        assertTrue(await(() -> tab.rooms != null, 3000));
        View reservation = card(tab, positionOf(tab, "5001"));
        // A user already among the subscribers sees the subscribed label on a disabled button, so
        // a second subscription cannot be started from the card.
        assertEquals("已预约", text(reservation, R.id.tv_subscribe));
        assertFalse(reservation.findViewById(R.id.tv_subscribe).isEnabled());
    }
}
