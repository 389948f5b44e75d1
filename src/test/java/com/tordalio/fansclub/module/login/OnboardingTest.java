/*
 * Builds the club-choice and signature screens directly after a password sign-in. The club test
 * taps grid children until three clicks are handled and checks that the counter blocks the next
 * step. It then taps the item at the last club's adapter position and expects the home screen to
 * start. The signature test passes a UserPutBean in a bundle and checks the greeting, the length
 * counter, the register flag on the home intent and the stored signature.
 */
package com.tordalio.fansclub.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.UserPutBean;
import com.tordalio.fansclub.module.index.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A6: choosing clubs (at least four) and writing the signature; nothing in the tree opens these screens. */
public class OnboardingTest extends AccountJobTest {

    @Test
    public void fourClubsChosenThenHomeButNotBefore() throws Exception {
        signIn("13800001002", "123456");
        ChooseClubActivity choose = Robolectric.buildActivity(ChooseClubActivity.class).setup().get();
        settle(2000);
        while (nextStarted() != null) ; // the permission request
        // The adapter must hold the stored clubs, capped at 15.
        assertEquals(Math.min(15, server.store.table("clubs").size()), choose.mAdapter.getItems().size());
        ViewGroup grid = choose.rvChooseClub;
        // Only clicks that performClick reports as handled are counted, so children with no click
        // handler do not count toward the three.
        for (int i = 0, tapped = 0; i < grid.getChildCount() && tapped < 3; i++) {
            if (grid.getChildAt(i).performClick()) tapped++;
            settle(100);
        }
        assertEquals("选择3/4", choose.tvChooseClubNum.getText().toString());
        choose.findViewById(R.id.ll_next).performClick();
        assertNull(nextStarted());
        // the last club (after the list's refresh header), not the load-more footer below it
        int lastClub = choose.mAdapter.getItems().size();
        // Walks the children from the bottom and stops at the first whose adapter position equals
        // the club count. Because the refresh header takes position 0, that child is the last
        // club; with 15 clubs it is at position 15.
        for (int i = grid.getChildCount() - 1; i >= 0; i--) {
            if (choose.rvChooseClub.getChildAdapterPosition(grid.getChildAt(i)) == lastClub && grid.getChildAt(i).performClick()) break;
        }
        assertEquals("完成", choose.tvChooseClubNum.getText().toString());
        choose.findViewById(R.id.ll_next).performClick();
        assertNotNull(started(IndexActivity.class));
    }

    @Test
    public void signatureIsSavedThenHome() throws Exception {
        signIn("13800001003", "123456");
        UserPutBean me = new UserPutBean();
        me.setUserName("阿美");
        Bundle bundle = new Bundle();
        bundle.putSerializable("mineInfo", me);
        SetUserExplainActivity explain = Robolectric.buildActivity(SetUserExplainActivity.class,
                new Intent().putExtra("mineInfo", bundle)).setup().get();
        assertEquals("Hi,阿美", explain.tvProfileName.getText().toString());
        explain.etExplain.setText("周末一起看球");
        // The counter shows the typed length over a limit of 30; the six characters typed give
        // 6/30.
        assertEquals("6/30", explain.tvExplainNum.getText().toString());
        explain.btnNext.performClick();
        assertTrue(started(IndexActivity.class).getBooleanExtra("register", false));
        assertEquals("周末一起看球", server.store.get("users", 1003).get("signature").getAsString());
    }
}
