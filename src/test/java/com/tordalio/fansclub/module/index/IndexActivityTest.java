/*
 * Exercises the home screen from startup. It covers the profile load, the community and friends
 * feeds, and the unread badge that leads to the message centre. It also covers the version-update
 * dialog and download, the first-login sex choice and new-user guide, and the redirect when the
 * saved token is rejected. Each test prepares the shared store or preferences before building the
 * screen. The two tests that add rows remove them in finally, so later tests see the seed data
 * unchanged. home() builds the screen and waits for its startup requests, and community() then
 * switches tab and feed page.
 */
package com.tordalio.fansclub.module.index;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draleno.corelib.util.PreferenceHelper;
import com.google.gson.JsonObject;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.login.AccountJobTest;
import com.tordalio.fansclub.module.message.MessageActivity;
import com.tordalio.fansclub.module.mine.SexDialog;
import com.tordalio.fansclub.module.publish.PublishLastActivity;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.tordalio.fansclub.view.NewUserGuideView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class IndexActivityTest extends AccountJobTest {

    static IndexActivity home() throws InterruptedException {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The long settle covers the requests the screen makes at startup, such as the profile and
        // the version check.
        settle(2000);
        return home;
    }

    /** The community tab, its feed on the given page (0 community, 1 friends). */
    static View community(IndexActivity home, int page) throws InterruptedException {
        home.findViewById(R.id.ll_community).performClick();
        settle(1000);
        ((android.support.v4.view.ViewPager) home.findViewById(R.id.vp_container)).setCurrentItem(page);
        settle(2000);
        // The whole window is returned because the feed texts are read from the full view tree.
        return home.getWindow().getDecorView();
    }

    @Test
    public void startupLoadsTheProfileThenTheCommunityHeaderShowsUnreadAndLeadsToMessages() throws Exception {
        JsonObject notice = new JsonObject();
        notice.addProperty("userId", 1003);
        notice.addProperty("isRead", 0);
        // An unread notice for user 1003 makes sure the badge has something to count.
        server.store.insert("notices", notice);
        try {
            signIn("13800001003", "123456");
            IndexActivity home = home();
            // mMineBean is filled from the profile answer, so a matching id shows the profile has
            // loaded.
            assertEquals(1003, home.mMineBean.getId());
            community(home, 0);
            // The expected count is read from the store rather than fixed, since the seed may
            // already hold unread notices for this user.
            int unread = server.store.where("notices", n -> n.get("userId").getAsInt() == 1003 && n.get("isRead").getAsInt() == 0).size();
            TextView badge = home.findViewById(R.id.tv_unread_count);
            assertEquals(View.VISIBLE, badge.getVisibility());
            assertEquals(String.valueOf(unread), badge.getText().toString());
            home.findViewById(R.id.fl_message).performClick();
            assertNotNull(started(MessageActivity.class));
        } finally {
            // Removed by identity, so seeded notices stay.
            server.store.remove("notices", n -> n == notice);
        }
    }

    @Test
    public void communityFeedShowsEveryonesNewestMoments() throws Exception {
        signIn("13800001003", "123456");
        // firstOf with an always-true filter gives the first moment the store returns, expected at
        // the top of the feed.
        String newest = firstOf(m -> true);
        List<String> shown = texts(community(home(), 0));
        assertTrue(shown.toString(), shown.contains(newest));
    }

    @Test
    public void friendsFeedShowsFollowedUsersAndMyGroups() throws Exception {
        signIn("13800001003", "123456");
        List<String> shown = texts(community(home(), 1));
        assertTrue(shown.toString(), shown.contains("明天早上一起去看训练？"));
        assertTrue(shown.toString(), shown.contains("周末球局"));
    }

    @Test
    public void aNewerVersionIsOfferedInADialog() throws Exception {
        JsonObject version = new JsonObject();
        version.addProperty("id", 2019070502);
        version.addProperty("type", "3");
        version.addProperty("updateType", 1);
        version.addProperty("title", "新版本来了");
        version.addProperty("description", "修复了一些问题");
        version.addProperty("appDownloadUrl", server.baseUrl() + "/oss/fansclub/app/FANSCLUB2019070502.apk");
        version.addProperty("newUserJob", 0);
        server.store.table("versions").add(version);
        try {
            signIn("13800001003", "123456");
            home();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("新版本来了", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
            // 立即更新 downloads the new version
            synchronized (server.store) {
                // A three-byte file is served at the path of the download URL so the download can
                // complete.
                server.store.files.put("oss/fansclub/app/FANSCLUB2019070502.apk", new byte[]{1, 2, 3});
            }
            dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
            // The commit button closes the dialog before the download runs.
            assertFalse(dialog.isShowing());
            // Polls up to 50 rounds of settle(100) for the finished-download toast.
            for (int i = 0; i < 50 && !"下载完成".equals(ShadowToast.getTextOfLatestToast()); i++) settle(100);
            assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        } finally {
            server.store.remove("versions", v -> v == version);
            synchronized (server.store) {
                server.store.files.remove("oss/fansclub/app/FANSCLUB2019070502.apk");
            }
        }
    }

    @Test
    public void aFirstLoginAsksTheSexThenWalksTheGuideToPublishing() throws Exception {
        signInNewUser();
        // the guide's version that the version check stores; the home screen asks for it and for
        // the profile at once and decides on the guide when the profile answers, so the test does
        // not lean on which of the two answers first
        PreferenceHelper.put("guideVersion", 1);
        IndexActivity home = home();
        Dialog sex = ShadowDialog.getLatestDialog();
        // A first login must open the sex dialog before anything else.
        assertTrue(sex instanceof SexDialog && sex.isShowing());
        sex.findViewById(R.id.tv_choose_girl).performClick();
        JsonObject me = server.store.get("users", home.mMineBean.getId());
        // until polls the user's stored row for sex 2, the value the girl choice saves.
        assertTrue(until(() -> me.get("sex").getAsInt() == 2));
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        // The guide is attached as the top child of the window's decor view.
        assertTrue(until(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof NewUserGuideView));
        NewUserGuideView guide = null;
        // If more than one guide is attached, the loop keeps the last one found.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof NewUserGuideView) guide = (NewUserGuideView) decor.getChildAt(i);
        }
        assertNotNull(guide);
        // Five next taps walk the guide to its end, where it starts the publish screen.
        for (int step = 1; step <= 5; step++) {
            guide.findViewById(R.id.srl_guide_next).performClick();
            settle(200);
        }
        Intent publish = started(PublishLastActivity.class);
        assertTrue(publish.getBooleanExtra("NewUserGuide", false));
        // The guide hides itself once it hands over to publishing.
        assertFalse(guide.isShown());
        // a new user has the default head, which the guide's post leaves out; it starts with a greeting
        PublishLastActivity post = Robolectric.buildActivity(PublishLastActivity.class, publish).setup().get();
        assertTrue(((TextView) post.findViewById(R.id.et_publish_think)).getText().toString().startsWith("大家好，我是"));
    }

    @Test
    public void aStaleTokenSendsTheUserToTheLanding() throws Exception {
        // The test server rejects this token, while a saved user id makes the app look signed in.
        PreferenceHelper.put("token", "stale");
        PreferenceHelper.put("id", 1003);
        home();
        assertNotNull(started(SlidingActivity.class));
        // Had the key been removed, get would return the default x; expecting the empty string
        // shows the token is overwritten with it.
        assertEquals("", PreferenceHelper.get("token", "x"));
        // The id is reset to 0; its default here is also 0, so a removed key would pass as well.
        assertEquals(0, PreferenceHelper.get("id", 0));
    }
}
