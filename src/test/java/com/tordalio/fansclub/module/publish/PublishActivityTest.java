/*
 * Drives the publish screens end to end while signed in, checking what they show and the record
 * each post writes to the server's moments table. One test reposts an external link through the
 * copy, analysis and final publish screens. Another compares the club id stored for a moment
 * posted from a club page with one posted from the community tab. A third checks that text which
 * is not a link is refused. clubPublishMenu is the shared entry: it signs in, opens club 2001's
 * page and returns the publish menu that the page's button starts.
 */
package com.tordalio.fansclub.module.publish;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.club.page.ClubPageActivity;
import com.tordalio.fansclub.module.detail.Screens;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.publish.transfer.TransferAnalysisActivity;
import com.tordalio.fansclub.module.publish.transfer.TransferCopyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Every test in this class runs on a 360 by 800 dp screen configuration.
 */
@Config(qualifiers = "w360dp-h800dp")
public class PublishActivityTest extends JobTest {

    /** Signed in, the publish menu of club 2001 as its page's publish button opens it. */
    private static PublishActivity clubPublishMenu() throws Exception {
        signIn("13800000001", "123456");
        ClubPageActivity page = Screens.open(ClubPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClubPageActivity.class).putExtra("clubId", 2001));
        return Screens.open(PublishActivity.class, Screens.clickStarts(page.findViewById(R.id.fab_publish), PublishActivity.class));
    }

    @Test
    public void repostALinkFromTheClubPagesPublishMenu() throws Exception {
        PublishActivity menu = clubPublishMenu();
        TransferCopyActivity copy = Screens.open(TransferCopyActivity.class, Screens.clickStarts(menu.findViewById(R.id.ll_publish_zhuanzai), TransferCopyActivity.class));
        ((EditText) copy.findViewById(R.id.et_transfer_url)).setText(server.baseUrl() + "/web/link/2003");
        // The URL points at the server's page for link 2003. The analysis screen is awaited rather
        // than taken from the click, because it may start some time after the click.
        copy.findViewById(R.id.tv_next).performClick();
        TransferAnalysisActivity analysis = Screens.open(TransferAnalysisActivity.class, Screens.awaitStarted(TransferAnalysisActivity.class));
        assertTrue(Screens.shows(analysis, "赛季前瞻：十支球队的新面孔"));
        assertEquals("体育周刊", ((TextView) analysis.findViewById(R.id.et_transfer_from)).getText().toString());
        // For an external link the next button keeps the label 下一步 and leads straight to the final
        // publish screen. An in-app moment instead goes to a club picker, as
        // PublishClubActivityTest checks.
        assertEquals("下一步", ((TextView) analysis.findViewById(R.id.tv_next)).getText().toString());
        PublishLastActivity publish = Screens.open(PublishLastActivity.class, Screens.clickStarts(analysis.findViewById(R.id.tv_next), PublishLastActivity.class));
        // Because the final screen was reached from club 2001's menu, it is expected to show that
        // club as the group.
        assertEquals("绿茵球迷会", publish.tvPublishGroup.getText().toString());
        publish.etPublishThink.setText("这篇前瞻写得好");
        publish.tvPublish.performClick();
        JsonObject m = Screens.awaitRecord(server, "moments", o -> o.get("content").getAsString().equals("这篇前瞻写得好"));
        assertNotNull(m);
        assertEquals("赛季前瞻：十支球队的新面孔", m.getAsJsonObject("link").get("title").getAsString());
        // The stored URL is expected to begin with the literal {server} prefix, not the base URL
        // that was typed in.
        assertEquals("{server}/web/link/2003", m.getAsJsonObject("link").get("url").getAsString());
        assertEquals(2001, m.get("clubId").getAsInt());
        // The success toast is read only after a pause, once the publish request has had time to
        // finish.
        settle(300);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMomentFromTheClubPageGoesToTheClubAndOneFromTheCommunityTabToNone() throws Exception {
        PublishActivity menu = clubPublishMenu();
        // A plain moment posted from the club's menu is still tagged with club 2001.
        PublishLastActivity publish = Screens.open(PublishLastActivity.class, Screens.clickStarts(menu.findViewById(R.id.ll_publish_dongtai), PublishLastActivity.class));
        assertEquals("绿茵球迷会", publish.tvPublishGroup.getText().toString());
        publish.etPublishThink.setText("今晚的球谁去看");
        publish.tvPublish.performClick();
        JsonObject m = Screens.awaitRecord(server, "moments", o -> o.get("content").getAsString().equals("今晚的球谁去看"));
        assertEquals(2001, m.get("clubId").getAsInt());

        // The same user then posts from the index screen's community tab. No club is chosen there,
        // so the record's clubId is expected to be 0.
        IndexActivity index = Screens.open(IndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
        index.findViewById(R.id.ll_community).performClick();
        settle(500);
        publish = Screens.open(PublishLastActivity.class, Screens.clickStarts(index.findViewById(R.id.iv_add), PublishLastActivity.class));
        publish.etPublishThink.setText("随便说说");
        publish.tvPublish.performClick();
        m = Screens.awaitRecord(server, "moments", o -> o.get("content").getAsString().equals("随便说说"));
        assertEquals(0, m.get("clubId").getAsInt());
    }

    @Test
    public void aLinkThatCannotBeReadIsRefused() throws Exception {
        signIn("13800000001", "123456");
        // The copy screen is opened directly, with no club and no menu in between.
        TransferCopyActivity copy = Screens.open(TransferCopyActivity.class, new Intent(RuntimeEnvironment.getApplication(), TransferCopyActivity.class));
        ((EditText) copy.findViewById(R.id.et_transfer_url)).setText("not a link");
        copy.findViewById(R.id.tv_next).performClick();
        // After the wait, the refusal toast must be the latest toast and no analysis screen may
        // have started. Bad input therefore stops on the copy screen.
        settle(1000);
        assertEquals("解析失败", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.awaitStarted(TransferAnalysisActivity.class));
    }
}
