/*
 * Tests the group members screen, opened from the member count on a group page. open clicks the
 * count, keeps the started intent in members and builds the screen from it. pager and list reach
 * the ViewPager and one page's member list; list also passes that list to
 * TeamListActivityTest.shown. The tests check four things. The owner gets two pages, and the
 * screen survives recreation. The owner can pass a join request and then remove that member, and
 * the page's count follows. A plain member gets one page and can follow someone. A visitor's tap
 * starts nothing.
 */
package com.tordalio.fansclub.module.groupmember;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.club.ClubTestViews;
import com.tordalio.fansclub.module.group.GroupPageActivity;
import com.tordalio.fansclub.module.group.GroupPageActivityTest;
import com.tordalio.fansclub.module.im.ui.TeamListActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupMemberActTest extends JobTest {

    /**
     * Keeps the intent from the last call to open, so that receiveResult can later match the
     * result to that request; it is shared static state and each call overwrites it.
     */
    static Intent members;

    /** The members screen opened from the page's member count. */
    static GroupMemberAct open(GroupPageActivity page) throws InterruptedException {
        page.findViewById(R.id.ll_group_page_num).performClick();
        members = nextStarted();
        GroupMemberAct a = Robolectric.buildActivity(GroupMemberAct.class, members).setup().get();
        settle(1500);
        return a;
    }

    static ViewPager pager(GroupMemberAct a) {
        return a.findViewById(R.id.vpContainer);
    }

    static ViewGroup list(GroupMemberAct a, int page) {
        // The page's fragment must already have a view, or getView() is null here, so the page is
        // shown before its list is read.
        ViewGroup list = ((FragmentPagerAdapter) pager(a).getAdapter()).getItem(page).getView().findViewById(R.id.rvMember);
        TeamListActivityTest.shown(list);
        return list;
    }

    static String label(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theMembersScreenIsRecreatedAsOnRotation() throws Exception {
        signIn("13900004002", "123456");
        GroupPageActivity page = GroupPageActivityTest.open(4002);
        page.findViewById(R.id.ll_group_page_num).performClick();
        ActivityController<GroupMemberAct> members = Robolectric.buildActivity(GroupMemberAct.class, nextStarted()).setup();
        settle(1500);
        // recreate destroys the activity and creates it again, as a rotation does; the pager must
        // still have two pages and the screen must not be finishing.
        members.recreate();
        settle(1500);
        assertEquals(2, pager(members.get()).getAdapter().getCount());
        assertFalse(members.get().isFinishing());
    }

    @Test
    public void theOwnerPassesARequestThenRemovesTheNewMember() throws Exception {
        JsonObject ask = new JsonObject();
        ask.addProperty("groupId", 4002);
        ask.addProperty("userId", 4003);
        ask.addProperty("status", 0);
        // The id the store assigns is kept so the request's status can be read after it is passed.
        int applyId = server.store.insert("groupApplies", ask).get("id").getAsInt();
        signIn("13900004002", "123456");
        GroupPageActivity page = GroupPageActivityTest.open(4002);
        GroupMemberAct a = open(page);
        assertEquals(2, pager(a).getAdapter().getCount());

        // The second page is selected and the test waits, so its list exists before rows are read.
        pager(a).setCurrentItem(1);
        settle(1500);
        View request = ClubTestViews.row(list(a, 1), "主唱西西");
        request.findViewById(R.id.srlAction).performClick();
        settle(1500);
        // Passing the request moves its status from 0 to 1.
        assertEquals(1, server.store.get("groupApplies", applyId).get("status").getAsInt());
        assertTrue(GroupPageActivityTest.member(4002, 4003));
        assertEquals("已通过", label(ClubTestViews.row(list(a, 1), "主唱西西"), R.id.tvGrayAction));

        pager(a).setCurrentItem(0);
        ((LRecyclerView) list(a, 0)).forceToRefresh();
        settle(1500);
        // Manager mode must turn the member's row action into "移除"; a short wait is enough before
        // reading it.
        a.findViewById(R.id.tvManager).performClick();
        settle(100);
        View member = ClubTestViews.row(list(a, 0), "主唱西西");
        assertEquals("移除", label(member, R.id.tvGrayAction));
        member.findViewById(R.id.tvGrayAction).performClick();
        // In this dialog the left button confirms the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        settle(1500);
        assertFalse(GroupPageActivityTest.member(4002, 4003));
        assertFalse(ClubTestViews.texts(list(a, 0)).contains("主唱西西"));

        // Back on the page, the member count follows the changes.
        a.onBackPressed();
        // Delivers the finished screen's result to the page, matched to the intent kept in
        // members. The page's count must then equal the number of groupMembers rows for group
        // 4002.
        shadowOf(page).receiveResult(members, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals(String.valueOf(server.store.where("groupMembers", m -> m.get("groupId").getAsInt() == 4002).size()),
                GroupPageActivityTest.text(page, R.id.tv_group_page_num));
    }

    @Test
    public void aMemberSeesMembersAndFollowsOne() throws Exception {
        signIn("13900004003", "123456");
        GroupMemberAct a = open(GroupPageActivityTest.open(4001));
        // A member who is not the owner gets one page only and no manager control.
        assertEquals(1, pager(a).getAdapter().getCount());
        assertEquals(View.GONE, a.findViewById(R.id.tvManager).getVisibility());
        View drummer = ClubTestViews.row(list(a, 0), "鼓手阿南");
        assertEquals(View.VISIBLE, drummer.findViewById(R.id.srlAction).getVisibility());
        drummer.findViewById(R.id.srlAction).performClick();
        settle(1500);
        assertTrue(!server.store.where("follows", f -> f.get("userId").getAsInt() == 4003 && f.get("followId").getAsInt() == 4002).isEmpty());
        assertEquals("已喜欢", label(ClubTestViews.row(list(a, 0), "鼓手阿南"), R.id.tvGrayAction));
    }

    @Test
    public void aVisitorCannotOpenTheMembers() throws Exception {
        signIn("13900004006", "123456");
        GroupPageActivityTest.open(4001).findViewById(R.id.ll_group_page_num).performClick();
        // The tap must start no activity, so nextStarted gives null.
        assertEquals(null, nextStarted());
    }
}
