/*
 * Seeds likes stamped now, signs in and checks the like ranking. The weekly view is selected first
 * and ranks users from the likes just stored. Tapping the all-time button must move the selection
 * and reload the list. like writes one row to the store's momentLikes, and names reads the
 * adapter's user names in display order.
 */
package com.tordalio.fansclub.module.find;

import com.google.gson.JsonObject;
import com.tordalio.fansclub.entity.UsersBean;
import com.tordalio.fansclub.module.mine.MineJobTest;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertTrue;

public class FindPraiseFragmentTest extends MineJobTest {

    /** A like given just now to the moment by the user. */
    static void like(int momentId, int userId) {
        JsonObject like = new JsonObject();
        like.addProperty("momentId", momentId);
        like.addProperty("userId", userId);
        // The store takes seconds, not milliseconds; using the current time puts the like inside
        // the current week.
        like.addProperty("createdAt", System.currentTimeMillis() / 1000);
        server.store.insert("momentLikes", like);
    }

    static List<String> names(FindPraiseFragment rank) {
        return rank.adapter.getItems().stream().map(UsersBean::getUserName).collect(Collectors.toList());
    }

    @Test
    public void theLikeRankingByWeekAndOfAllTime() throws Exception {
        // Moment 6002 gets three likes and moment 6001 gets one; the weekly check below expects
        // this to rank "阿花" before "小明".
        like(6002, 6004);
        like(6002, 6005);
        like(6002, 6006);
        like(6001, 6004);
        signIn("13800006004", "123456");
        FindPraiseFragment rank = host(new FindPraiseFragment());
        List<String> week = names(rank);
        assertTrue(week.toString(), week.indexOf("阿花") >= 0 && week.indexOf("阿花") < week.indexOf("小明"));
        assertTrue(!week.contains("大壮"));
        assertTrue(rank.praiseWeek.isSelected());

        rank.praiseAll.performClick();
        // The click reloads the list, so the test waits before reading the adapter again.
        settle(1500);
        List<String> all = names(rank);
        assertTrue(all.toString(), all.contains("小明") && all.contains("阿花") && !all.contains("小雪"));
        assertTrue(rank.praiseAll.isSelected() && !rank.praiseWeek.isSelected());
    }
}
