/*
 * Tests the club tab screen and a user's club list against clubs and memberships seeded in the
 * test server's store. The first test finds the two tab fragments among the screen's fragments and
 * compares the club names in their adapters. It then follows a row and the recommend button to the
 * screens they start. The second test builds MyClubActivity three times, reading shown text
 * through ClubTestViews: for another user, for a new user with no clubs, and again after a
 * membership is added.
 */
package com.tordalio.fansclub.module.club;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.module.club.page.ClubPageActivity;
import com.tordalio.fansclub.module.club.recommend.ClubRecommendActivity;
import com.tordalio.fansclub.module.mine.club.MyClubActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.tordalio.fansclub.module.club.ClubTestViews.row;
import static com.tordalio.fansclub.module.club.ClubTestViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ClubActivityTest extends JobTest {

    /**
     * Maps adapter items to club names, so the checks compare plain strings.
     */
    static List<String> names(List<ClubListBean> clubs) {
        List<String> out = new ArrayList<>();
        for (ClubListBean c : clubs) out.add(c.getClubName());
        return out;
    }

    @Test
    public void recommendedAndMyClubTabs() throws Exception {
        signIn("13900003001", "123456");
        ClubActivity activity = Robolectric.buildActivity(ClubActivity.class).setup().get();
        settle(2000);
        ClubRecommendFragment recommend = null;
        ClubMineFragment mine = null;
        // Both tabs are found by type. If either is missing, recommend or mine stays null and the
        // asserts below fail.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClubRecommendFragment) recommend = (ClubRecommendFragment) f;
            if (f instanceof ClubMineFragment) mine = (ClubMineFragment) f;
        }
        assertTrue(names(recommend.adapter.getItems()).containsAll(Arrays.asList("摇滚俱乐部", "民谣俱乐部", "篮球俱乐部", "电影俱乐部")));
        assertTrue(names(mine.adapter.getItems()).contains("篮球俱乐部"));
        // The user's own tab lists only clubs they joined, so one of the recommended clubs must be
        // absent.
        assertTrue(!names(mine.adapter.getItems()).contains("电影俱乐部"));

        // row scrolls the recycler until a row shows the name; clicking it starts the club page
        // with the club's id as an int extra.
        row(mine.rvClubList, "篮球俱乐部").performClick();
        Intent club = nextStarted();
        assertEquals(ClubPageActivity.class.getName(), club.getComponent().getClassName());
        assertEquals(3003, club.getIntExtra("clubId", 0));
        activity.findViewById(R.id.ib_club_recommend).performClick();
        assertEquals(ClubRecommendActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aUsersClubsAndTheEmptyList() throws Exception {
        signIn("13900003001", "123456");
        MyClubActivity theirs = Robolectric.buildActivity(MyClubActivity.class,
                new Intent().putExtra("userId", 3004)).setup().get();
        settle(1500);
        List<String> shown = texts(theirs.findViewById(R.id.rv_club_mine));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("摇滚俱乐部", "篮球俱乐部")));

        JsonObject loner = new JsonObject();
        loner.addProperty("userName", "新人");
        // The store assigns a fresh user who has no clubMembers rows, so that user's list comes
        // back empty.
        int id = server.store.insert("users", loner).get("id").getAsInt();
        ActivityController<MyClubActivity> controller = Robolectric.buildActivity(MyClubActivity.class,
                new Intent().putExtra("userId", id)).setup();
        MyClubActivity empty = controller.get();
        settle(1500);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_none).getVisibility());
        // The empty note shows its text only while it is visible, because texts returns nothing
        // for a hidden view.
        assertTrue(texts(empty.findViewById(R.id.ll_none)).contains("Ta还没有加入俱乐部"));

        // Back on the screen after joining a club elsewhere, the list shows it and the empty note goes.
        JsonObject joined = new JsonObject();
        joined.addProperty("clubId", 3003);
        joined.addProperty("userId", id);
        joined.addProperty("role", "member");
        server.store.insert("clubMembers", joined);
        // Walking the controller through pause, stop, restart, start and resume brings the screen
        // back to the front, where it is expected to load the list again.
        controller.pause().stop().restart().start().resume();
        settle(1500);
        // The empty note hides once the list has a club.
        assertEquals(View.GONE, empty.findViewById(R.id.ll_none).getVisibility());
        assertTrue(texts(empty.findViewById(R.id.rv_club_mine)).contains("篮球俱乐部"));
    }
}
