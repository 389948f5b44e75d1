/*
 * Exercises a one-to-one chat. Messages are injected into the in-process IM engine as if from
 * u5002, and the chat is opened by tapping its row in the recent-sessions list. Results are read
 * both from the chat's message list and from the engine's stored conversation. chatFromSessions
 * needs a signed-in user who already has a session from 小夏. It waits for that row and for the
 * first message item, so callers get a filled screen.
 */
package com.tordalio.fansclub.module.im.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.netease.nimlib.inprocess.ImEngine;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.im.ImTestViews;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NIMChatActivityTest extends ImTestViews {

    /** The chat with 小夏 as the recent-session row opens it. */
    static NIMChatActivity chatFromSessions() throws InterruptedException {
        ViewGroup sessions = SessionListFragmentTest.sessions();
        // On failure the message lists every text on screen, showing what the session list held
        // instead of the expected row.
        assertTrue(texts(sessions).toString(), await(() -> find(sessions, "小夏") != null, 5000));
        row(sessions, "小夏").performClick();
        NIMChatActivity chat = Robolectric.buildActivity(NIMChatActivity.class, started(NIMChatActivity.class)).setup().get();
        ViewGroup messages = chat.findViewById(R.id.rv_chat);
        // The chat loads its history after setup; returning before a child exists would hand
        // callers an empty list.
        assertTrue(await(() -> messages.getChildCount() > 0, 5000));
        settle(500);
        return chat;
    }

    static List<IMMessage> sentTo5002() throws InterruptedException {
        // The engine's P2P conversation with u5002 holds what the signed-in user sent there, in
        // order.
        return conversation("u5002", SessionTypeEnum.P2P);
    }

    @Test
    public void aPrivateChatShowsTheHistoryAndSendsAReply() throws Exception {
        home("13900005003");
        // A server-side message to u5003 creates the session and its history before the list is
        // built; the null last argument sends plain text with no custom payload.
        ImEngine.get().sendP2PFromServer("u5002", "u5003", "明天见", null);
        settle(500);
        NIMChatActivity chat = chatFromSessions();
        assertEquals("u5002", chat.getIntent().getStringExtra("account"));
        assertTrue(texts(chat.findViewById(R.id.rv_chat)).contains("明天见"));

        ((EditText) chat.findViewById(R.id.et_input)).setText("好的，不见不散");
        chat.findViewById(R.id.srl_action).performClick();
        settle(1000);
        List<IMMessage> got = sentTo5002();
        // The newest message is the last entry of the conversation list.
        assertEquals("好的，不见不散", got.get(got.size() - 1).getContent());
        assertTrue(texts(chat.findViewById(R.id.rv_chat)).contains("好的，不见不散"));
        // A successful send clears the input box.
        assertEquals("", text(chat, R.id.et_input));
    }

    @Test
    public void aStickerFromTheChatIsCollectedSentAndDeleted() throws Exception {
        home("13900005003");
        // nanoTime makes the image URL unique per run, so the emoticons lookup by img below finds
        // this sticker and no earlier one.
        String img = server.baseUrl() + "/web/img/k9-" + System.nanoTime() + ".png";
        // The text argument is null and the custom JSON describes the sticker image, using the
        // same URL for picture and thumbnail.
        ImEngine.get().sendP2PFromServer("u5002", "u5003", null, "{\"type\":2,\"msg\":\"自定义表情消息\",\"imgInfo\":{\"image\":\""
                + img + "\",\"thumb\":\"" + img + "\",\"imageWidth\":48,\"imageHeight\":48,\"imageSize\":\"1\",\"imageFormat\":\"png\",\"imageContentMd5\":\"\"}}");
        settle(500);
        NIMChatActivity chat = chatFromSessions();

        // long-press the sticker, add it to the collection
        ViewGroup messages = chat.findViewById(R.id.rv_chat);
        // The sticker is the newest message, so it is the last child of the list.
        View sticker = messages.getChildAt(messages.getChildCount() - 1).findViewById(R.id.iv_image);
        sticker.performLongClick();
        settle(300);
        pressMenu("添加表情");
        settle(1500);
        assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast());
        JsonObject kept = server.store.first("emoticons", "img", img);
        // The collected sticker is stored under the signed-in user's id.
        assertEquals(5003, kept.get("userId").getAsInt());

        // the sticker panel shows it first; a tap sends it, a long-press deletes it
        chat.findViewById(R.id.iv_img_open).performClick();
        settle(300);
        // The picture panel must be open before its sticker button can be tapped.
        chat.findViewById(R.id.iv_open_emoticion).performClick();
        settle(1000);
        // The sticker grid sits inside the first item of the expression list.
        ViewGroup grid = ((ViewGroup) chat.findViewById(R.id.rv_expression)).getChildAt(0).findViewById(R.id.rv_child);
        grid.getChildAt(0).performClick();
        settle(1000);
        List<IMMessage> got = sentTo5002();
        // A sticker goes out as an attachment rather than as text.
        assertNotNull(got.get(got.size() - 1).getAttachment());
        grid.getChildAt(0).performLongClick();
        settle(300);
        pressMenu("删除");
        settle(1500);
        // Deletion is checked by the stored id of the collected row.
        assertNull(server.store.first("emoticons", "id", kept.get("id").getAsInt()));
    }
}
