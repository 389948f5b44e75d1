/*
 * Drives WXEntryActivity with WeChat SDK responses and requests built by hand while signed in. A
 * send-message response with errCode 0, for target moment 2006, must add a share record and finish
 * the screen. A login response must add no share record. A ShowMessageFromWX request whose extInfo
 * holds a moment id must start the index screen, which then starts the detail screen for that
 * moment.
 */
package com.tordalio.fansclub.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.tordalio.fansclub.module.detail.Screens;
import com.tordalio.fansclub.module.index.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** WeChat answering the app (N2): share results are recorded, a shared moment opens from WeChat. */
@Config(qualifiers = "w360dp-h800dp")
public class WXEntryActivityTest extends JobTest {

    @Test
    public void aShareWeChatConfirmsIsRecordedForTheMoment() throws Exception {
        signIn("13800000001", "123456");
        // The index screen is set up before WeChat answers. WXEntryActivity is then opened with an
        // empty Intent, and its callbacks are called directly.
        Robolectric.buildActivity(IndexActivity.class).setup();
        settle(500);
        int before = server.store.where("shares", x -> x.get("momentId").getAsInt() == 2006).size();
        // The target moment is set on the WXShare singleton, because the response itself carries
        // no moment id.
        WXShare.getInstance().setTargetId(2006);
        WXEntryActivity entry = Screens.open(WXEntryActivity.class, new Intent());
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // errCode 0 is WeChat's success code.
        resp.errCode = 0;
        entry.onResp(resp);
        // Polls for up to 30 rounds of settle(100) until the share count for moment 2006 grows.
        for (int i = 0; i < 30 && server.store.where("shares", x -> x.get("momentId").getAsInt() == 2006).size() == before; i++) settle(100);
        assertTrue(server.store.where("shares", x -> x.get("momentId").getAsInt() == 2006).size() > before);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aWeChatLoginIsNotRecordedAsAShare() throws Exception {
        signIn("13800000001", "123456");
        Robolectric.buildActivity(IndexActivity.class).setup();
        settle(500);
        // Uses the same target and success code as the share test, so an unchanged count shows
        // that a login answer is not counted as a share.
        WXShare.getInstance().setTargetId(2006);
        int before = server.store.where("shares", x -> x.get("momentId").getAsInt() == 2006).size();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "code1";
        Screens.open(WXEntryActivity.class, new Intent()).onResp(resp);
        settle(1500);
        assertEquals(before, server.store.where("shares", x -> x.get("momentId").getAsInt() == 2006).size());
    }

    @Test
    public void aMomentOpenedFromWeChatShowsItsDetail() throws Exception {
        signIn("13800000001", "123456");
        WXEntryActivity entry = Screens.open(WXEntryActivity.class, new Intent());
        WXAppExtendObject card = new WXAppExtendObject();
        // extInfo holds JSON with momentId 2001. That id must reach DetailsActivity as its
        // momentId extra, passing through IndexActivity on the way.
        card.extInfo = "{\"momentId\":2001}";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(card);
        entry.onReq(req);
        Intent index = Screens.awaitStarted(IndexActivity.class);
        assertNotNull(index);
        Screens.open(IndexActivity.class, index);
        Intent detail = Screens.awaitStarted(DetailsActivity.class);
        assertEquals(2001, detail.getIntExtra("momentId", 0));
        assertTrue(Screens.shows(Screens.open(DetailsActivity.class, detail), "最后一分钟绝杀"));
    }
}
