/*
 * Tests the push settings screen for 6002. All five switches start on. Turning sbZan and sbParty
 * off writes false under keys 5 and 7 of the user's noticeSwitch object, and a reopened screen
 * shows those states. Turning sbZan on again writes true back.
 */
package com.tordalio.fansclub.module.mine.setpush;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.tordalio.fansclub.module.mine.MineJobTest;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SetPushActivityTest extends MineJobTest {

    static SetPushActivity push() throws InterruptedException {
        return open(SetPushActivity.class, new Intent());
    }

    /**
     * The stored switches live in the user row's noticeSwitch object, keyed by strings.
     */
    static JsonObject switches(int userId) {
        return user(userId).getAsJsonObject("noticeSwitch");
    }

    @Test
    public void aSwitchTurnedOffStaysOffAndTheOthersStayOn() throws Exception {
        signIn("13800006002", "123456");
        SetPushActivity push = push();
        for (SwitchButton b : new SwitchButton[]{push.sbAttention, push.sbPinglun, push.sbLiao, push.sbZan, push.sbParty}) {
            assertTrue(b.isChecked());
        }
        push.sbZan.performClick();
        push.sbParty.performClick();
        settle(1500);
        assertFalse(switches(6002).get("5").getAsBoolean());
        assertFalse(switches(6002).get("7").getAsBoolean());

        // A new screen is opened instead of reading the old one, so the check covers what a fresh
        // screen loads.
        push = push();
        assertFalse(push.sbZan.isChecked());
        assertFalse(push.sbParty.isChecked());
        assertTrue(push.sbAttention.isChecked());
        push.sbZan.performClick();
        settle(1500);
        assertTrue(switches(6002).get("5").getAsBoolean());
    }
}
