/*
 * Tests the group page against the in-test server, with static helpers that other tests reuse.
 * open builds the page for a group id and waits. text reads a TextView, member queries the
 * server's groupMembers rows, and menu opens the right-hand popup and taps one entry. The tests
 * cover a visitor asking to join and being told to wait, paging of the group feed, a member
 * publishing, inviting and leaving, the owner being refused on leaving, and an unknown group
 * closing the page. Each test signs in first, so the page's requests run as that user.
 */
package com.tordalio.fansclub.module.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonObject;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.detail.Screens;
import com.tordalio.fansclub.module.im.ui.TeamListActivityTest;
import com.tordalio.fansclub.module.invite.InviteCreateGroupAct;
import com.tordalio.fansclub.module.publish.PublishLastActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupPageActivityTest extends JobTest {

    public static GroupPageActivity open(long groupId) throws InterruptedException {
        // The id is passed as a long, so the extra is a long, the same type TagsActivityTest reads
        // back for this key with getLongExtra.
        GroupPageActivity page = Robolectric.buildActivity(GroupPageActivity.class,
                new Intent().putExtra("groupId", groupId)).setup().get();
        settle(1500);
        return page;
    }

    public static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static boolean member(int groupId, int userId) {
        // True when any groupMembers row pairs this group with this user.
        return !server.store.where("groupMembers", m -> m.get("groupId").getAsInt() == groupId
                && m.get("userId").getAsInt() == userId).isEmpty();
    }

    /** Opens the right-hand menu of the page and taps one of its entries. */
    public static void menu(GroupPageActivity page, int entry) {
        page.findViewById(R.id.ll_right_black).performClick();
        // The click above comes first so that the popup is open when its entry is tapped.
        page.mPopupWindow.getContentView().findViewById(entry).performClick();
    }

    @Test
    public void aVisitorSeesTheGroupAndAsksToJoin() throws Exception {
        signIn("13900004006", "123456");
        GroupPageActivity page = open(4002);
        assertEquals("篮球小分队", text(page, R.id.tv_group_page_name));
        assertEquals("每周六下午打球", text(page, R.id.tv_group_page_explain));
        assertEquals("2", text(page, R.id.tv_group_page_num));
        assertTrue(TeamListActivityTest.shown(page.findViewById(R.id.lrv_group_feed_list)).contains("周六下午三点，老地方集合"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.srl_btn_group_join).getVisibility());

        page.findViewById(R.id.srl_btn_group_join).performClick();
        settle(1500);
        // The first click must leave exactly one apply row for this user and group with status 0.
        assertEquals(1, server.store.where("groupApplies", a -> a.get("groupId").getAsInt() == 4002
                && a.get("userId").getAsInt() == 4006 && a.get("status").getAsInt() == 0).size());
        assertEquals(View.VISIBLE, page.findViewById(R.id.srl_wait_join).getVisibility());
        assertEquals("等待通过", text(page, R.id.tv_group_join));

        // A second ask is refused while the first waits, and the page opens as waiting.
        page.findViewById(R.id.srl_btn_group_join).performClick();
        settle(1500);
        // The second click is answered with this refusal toast; the fresh page built by open(4002)
        // then starts in the waiting state.
        assertEquals("已经申请过了，请等待通过", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, open(4002).findViewById(R.id.srl_wait_join).getVisibility());
    }

    @Test
    public void theFeedLoadsItsNextPageBelowTheFirst() throws Exception {
        signIn("13900004006", "123456");
        // The moments already stored for this group are counted first, because the expected total
        // after paging depends on them.
        int earlier = server.store.where("moments", m -> m.has("clubId") && m.get("clubId").getAsInt() == 4001).size();
        // Eleven new moments are more than one page of ten, so a second page exists to load.
        for (int i = 1; i <= 11; i++) Screens.newMoment(server, 4001, 4001, "第" + i + "次排练");
        GroupPageActivity page = open(4001);
        assertEquals(10, page.mAdapter.getItemCount());

        // Scrolled to the end, the page after the first ten comes in below them.
        LRecyclerView feed = page.findViewById(R.id.lrv_group_feed_list);
        // Scrolling to the last row, then delivering an idle scroll state by hand, is what asks
        // the feed for its next page; shown is called only for its effect on the list, and its
        // result is unused.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        TeamListActivityTest.shown(feed);
        feed.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle(1500);
        // The total is the earlier moments plus the 11 new ones, capped at two pages of ten; for
        // example, 3 earlier moments give 14 and 12 earlier give 20.
        assertEquals(Math.min(earlier + 11, 20), page.mAdapter.getItemCount());
        // The newest moment comes first, so item 0 is the eleventh one made.
        assertEquals("第11次排练", page.mAdapter.getItems().get(0).getContent());
    }

    @Test
    public void aMemberPublishesInvitesAndLeaves() throws Exception {
        // Inserting the membership row before signing in and opening makes the page open as a
        // member's, with the publish button shown.
        JsonObject joined = new JsonObject();
        joined.addProperty("groupId", 4003);
        joined.addProperty("userId", 4006);
        server.store.insert("groupMembers", joined);
        signIn("13900004006", "123456");
        GroupPageActivity page = open(4003);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ib_page_publish).getVisibility());

        page.findViewById(R.id.ib_page_publish).performClick();
        // The intent the page started for a result is used to build the publish screen directly.
        Intent publish = shadowOf(page).getNextStartedActivityForResult().intent;
        PublishLastActivity post = Robolectric.buildActivity(PublishLastActivity.class, publish).setup().get();
        ((EditText) post.findViewById(R.id.et_publish_think)).setText("夜跑打卡");
        post.findViewById(R.id.tv_publish).performClick();
        // Polls up to 30 times at 200 ms, about 6 s, until the publish screen finishes.
        for (int i = 0; i < 30 && !post.isFinishing(); i++) settle(200);
        assertEquals(1, server.store.where("moments", m -> m.get("clubId").getAsInt() == 4003
                && m.get("content").getAsString().equals("夜跑打卡")).size());
        // The publish screen's result is handed back to the group page by hand, and that is what
        // puts the new moment into its feed.
        shadowOf(page).receiveResult(publish, Activity.RESULT_OK, shadowOf(post).getResultIntent());
        assertTrue(TeamListActivityTest.shown(page.findViewById(R.id.lrv_group_feed_list)).contains("夜跑打卡"));
        menu(page, R.id.tv_w1);
        assertEquals(InviteCreateGroupAct.class.getName(), nextStarted().getComponent().getClassName());

        menu(page, R.id.tv_w2);
        // tv_left in the confirm dialog accepts leaving; after it the membership row is gone and
        // the page finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        settle(1500);
        assertFalse(member(4003, 4006));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theOwnerCannotLeave() throws Exception {
        signIn("13900004003", "123456");
        GroupPageActivity page = open(4003);
        // The owner's menu offers no leave; the stand-in refuses it too.
        page.findViewById(R.id.ll_right_black).performClick();
        // The leave entry is hidden in the owner's menu.
        assertEquals(View.GONE, page.mPopupWindow.getContentView().findViewById(R.id.tv_w2).getVisibility());
        // leaveGroup is called directly so the server-side refusal is checked as well.
        page.leaveGroup(4003);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        settle(1500);
        assertEquals("组长不能退出小组", ShadowToast.getTextOfLatestToast());
        assertTrue(member(4003, 4003));
    }

    @Test
    public void anUnknownGroupClosesThePage() throws Exception {
        signIn("13900004006", "123456");
        assertTrue(open(4999).isFinishing());
    }
}
