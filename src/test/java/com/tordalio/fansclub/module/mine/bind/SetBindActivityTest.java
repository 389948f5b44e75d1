/*
 * Tests the account binding screen. It shows the signed-in phone, sends the change-password row to
 * ForgetPasswordActivity with the tag change, and binds WeChat when an authorization answer
 * reaches WXEntryActivity. The tap on the WeChat row only shows the not-installed toast here, so
 * weChatAnswers plays the answer by calling onResp directly. A code that the store already links
 * to another account is refused with a toast and leaves the label unbound.
 */
package com.tordalio.fansclub.module.mine.bind;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.login.ForgetPasswordActivity;
import com.tordalio.fansclub.module.mine.MineJobTest;
import com.tordalio.fansclub.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SetBindActivityTest extends MineJobTest {

    static SetBindActivity bind() throws InterruptedException {
        return open(SetBindActivity.class, new Intent());
    }

    /** WeChat answering the app's authorization request with a code. */
    static WXEntryActivity weChatAnswers(String code) throws InterruptedException {
        WXEntryActivity entry = open(WXEntryActivity.class, new Intent());
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the SDK's success code. The code string is what the server receives, and
        // binding is expected to store wx- followed by it, e.g. 6003 gives wx-6003, as
        // weChatOpenId.
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        settle(1500);
        return entry;
    }

    @Test
    public void bindingShowsThePhoneAndBindsWeChat() throws Exception {
        signIn("13800006003", "123456");
        SetBindActivity bind = bind();
        assertEquals("13800006003", text(bind, R.id.tv_bind_phone));
        assertEquals("未绑定", text(bind, R.id.iv_bind_wx));
        bind.findViewById(R.id.ll_change_password).performClick();
        Intent change = started(ForgetPasswordActivity.class);
        assertEquals("13800006003", change.getStringExtra("phone"));
        assertEquals("change", change.getStringExtra("tag"));

        bind.findViewById(R.id.ll_bind_wx).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(weChatAnswers("6003").isFinishing());
        assertEquals("wx-6003", user(6003).get("weChatOpenId").getAsString());
        // A new SetBindActivity is opened to read the label, so the check covers what a fresh
        // screen loads after the binding.
        assertEquals("已绑定", text(bind(), R.id.iv_bind_wx));
    }

    @Test
    public void aWeChatAccountBoundToSomeoneElseIsRefused() throws Exception {
        signIn("13800006004", "123456");
        assertTrue(weChatAnswers("6005").isFinishing());
        assertTrue(ShadowToast.showedToast("该微信已绑定其他账号"));
        assertEquals("未绑定", text(bind(), R.id.iv_bind_wx));
    }
}
