/*
 * Tests the club home page: its shown details, joining and leaving, the member list link, the
 * announcement dialog, a missing club and a signed-out join, plus reaching the page from a launch
 * link. open builds the page with a clubId int extra and settles so its load can finish. joined
 * reads membership from the test server's store, so each check sees what the server holds and not
 * only what the screen shows.
 */
package com.tordalio.fansclub.module.club.page;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.club.ClubTestViews;
import com.tordalio.fansclub.module.StartActivity;
import com.tordalio.fansclub.module.club.member.MemberClubActivity;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.sliding.SlidingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ClubPageActivityTest extends JobTest {

    static ClubPageActivity open(int clubId) throws InterruptedException {
        ClubPageActivity page = Robolectric.buildActivity(ClubPageActivity.class,
                new Intent().putExtra("clubId", clubId)).setup().get();
        settle(1500);
        return page;
    }

    static boolean joined(int clubId, int userId) {
        return ClubTestViews.joined(server.store, clubId, userId);
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void clubHomeShowsTheClubAndJoinsThenLeaves() throws Exception {
        signIn("13900003001", "123456");
        ClubPageActivity page = open(3002);
        assertEquals("民谣俱乐部", text(page, R.id.tv_club_page_name));
        assertEquals("一把吉他一首歌", text(page, R.id.tv_club_page_explain));
        // The member count reads 1 before the user joins.
        assertEquals("1", text(page, R.id.tv_club_page_num));

        page.findViewById(R.id.ib_page_join).performClick();
        settle(1500);
        // Each click changes both the store and the page's own listBean flag, so the same button
        // joins and then leaves.
        assertTrue(joined(3002, 3001));
        assertTrue(page.listBean.isIsJoined());

        page.findViewById(R.id.ib_page_join).performClick();
        settle(1500);
        assertTrue(!joined(3002, 3001));
        assertTrue(!page.listBean.isIsJoined());

        page.findViewById(R.id.ll_club_page_num).performClick();
        Intent members = nextStarted();
        assertEquals(MemberClubActivity.class.getName(), members.getComponent().getClassName());
        // The member screen receives the id as a string extra, unlike the int clubId the page
        // itself takes.
        assertEquals("3002", members.getStringExtra("clubId"));
    }

    @Test
    public void aClubLinkOpensTheClubHomeFromTheStart() throws Exception {
        signIn("13900003001", "123456");
        Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fansclub://open?clubdetail=3002"))).setup();
        settle(3000);
        Intent home = nextStarted();
        while (home.getIntExtra("clubdetail", 0) == 0) home = nextStarted();
        assertEquals(IndexActivity.class.getName(), home.getComponent().getClassName());
        // Building home with that intent makes it start the club page; other screens started at
        // the same time are skipped below.
        Robolectric.buildActivity(IndexActivity.class, home).setup();
        settle(1000);
        Intent club = nextStarted();
        while (club != null && !ClubPageActivity.class.getName().equals(club.getComponent().getClassName())) club = nextStarted();
        assertEquals(3002, club.getIntExtra("clubId", 0));
    }

    @Test
    public void theNoticeIconOpensTheAnnouncement() throws Exception {
        signIn("13900003001", "123456");
        ClubPageActivity page = open(3001);
        // Club 3001 has an announcement, so its notice icon is shown.
        assertEquals(android.view.View.VISIBLE, page.ivClubNotice.getVisibility());
        page.ivClubNotice.performClick();
        settle(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("本周排练", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("周六下午两点，老地方见", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void anUnknownClubClosesThePage() throws Exception {
        signIn("13900003001", "123456");
        ClubPageActivity page = open(3999);
        // An unknown id shows a toast and closes the page.
        assertEquals("俱乐部不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void joiningSignedOutSendsToTheLanding() throws Exception {
        // There is no sign-in here, so the join click sends the user to the landing screen and no
        // membership is stored.
        ClubPageActivity page = open(3002);
        page.findViewById(R.id.ib_page_join).performClick();
        settle(1500);
        Intent next = nextStarted();
        while (next != null && !SlidingActivity.class.getName().equals(next.getComponent().getClassName())) next = nextStarted();
        assertEquals(SlidingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!joined(3002, 3001));
    }
}
