/*
 * Drives the club member screen against the in-test server. It signs in, opens the activity for
 * one club, and reads the members tab through its adapter and its shown texts. It then moves the
 * pager to the nearby tab and checks the position stored on the server and the order of the
 * neighbours. Last, it inserts a follow row straight into the server store and flips the tab away
 * and back. The nearby list then reloads, its row count stays the same, and the follow button
 * reflects the store.
 */
package com.tordalio.fansclub.module.club.member;

import android.Manifest;
import android.content.Intent;

import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.tordalio.fansclub.entity.MembersBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.tordalio.fansclub.module.club.ClubTestViews.row;
import static com.tordalio.fansclub.module.club.ClubTestViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemberClubActivityTest extends JobTest {

    @Test
    public void membersListTheFounderAdminsAndMembersAndNearbyMembersByDistance() throws Exception {
        signIn("13900003001", "123456");
        // Location permissions are granted before the activity is built, so the nearby tab can
        // read a position when it first opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MemberClubActivity activity = Robolectric.buildActivity(MemberClubActivity.class,
                new Intent().putExtra("clubId", "3001")).setup().get();
        settle(2000);
        MembersFragment members = (MembersFragment) activity.getSupportFragmentManager().getFragments().get(0);
        List<String> rows = new ArrayList<>();
        // Each row is the role and the name joined by a colon, so a member whose role is empty
        // reads as ":name", as the last expected entry does.
        for (MembersBean m : members.adapter.getItems()) rows.add(m.getRole() + ":" + m.getUserName());
        assertEquals(Arrays.asList("老板:鼓手老周", "管理员:吉他小雅", "成员:球场阿凯", ":贝斯大林"), rows);
        assertTrue(texts(members.getView()).containsAll(Arrays.asList("老板", "鼓手老周", "管理员", "吉他小雅")));

        activity.vpClubMember.setCurrentItem(1);
        settle(2000);
        // The nearby tab has written the user's own position to the server before listing; the
        // 0.0001 tolerance absorbs rounding of the fix.
        assertEquals(30.259, server.store.get("users", 3001).get("latitude").getAsDouble(), 0.0001);
        NearbyFragment nearby = null;
        // The nearby fragment is searched for by type rather than taken by index, because by now
        // the manager holds more than the first tab's fragment.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearbyFragment) nearby = (NearbyFragment) f;
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < nearby.adapter.getItems().size(); i++) names.add(nearby.adapter.getItems().get(i).getUserName());
        assertEquals(Arrays.asList("鼓手老周", "吉他小雅", "球场阿凯"), names);
        assertTrue(texts(nearby.getView()).contains("鼓手老周"));

        assertEquals("关注", ((Button) row((ViewGroup) nearby.getView().findViewById(R.id.rv_nearby), "鼓手老周")
                .findViewById(R.id.btn_item_attention)).getText().toString());

        // Back on the tab after following one of them elsewhere, the next fix shows the same
        // neighbours once, and that row's button says so.
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", 3001);
        follow.addProperty("followId", 3002);
        server.store.insert("follows", follow);
        // Going to tab 0 and back to 1 is what makes the nearby tab load again; the unchanged size
        // of 3 below shows the reload replaced its rows instead of adding to them.
        activity.vpClubMember.setCurrentItem(0);
        activity.vpClubMember.setCurrentItem(1);
        settle(2000);
        assertEquals(3, nearby.adapter.getItems().size());
        assertEquals("已关注", ((Button) row((ViewGroup) nearby.getView().findViewById(R.id.rv_nearby), "鼓手老周")
                .findViewById(R.id.btn_item_attention)).getText().toString());
    }
}
