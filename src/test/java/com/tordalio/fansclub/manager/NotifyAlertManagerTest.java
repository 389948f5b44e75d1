/*
 * Checks the prompt asking a signed-in user to turn on notifications when the home screen opens.
 * Each test signs in, may switch notifications off through Robolectric's NotificationManager
 * shadow, opens IndexActivity and counts the ChoiceDialogs that prompts() finds.
 * notifications(false) is called before open, so the screen already sees notifications off when it
 * starts.
 */
package com.tordalio.fansclub.manager;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.choice.ChoiceDialog;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.mine.MineJobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotifyAlertManagerTest extends MineJobTest {

    /**
     * Keeps only shown dialogs that are ChoiceDialogs, so other dialogs the home screen shows are
     * not counted. ShadowDialog's list holds every dialog shown so far in the test, not only the
     * ones still open.
     */
    static List<Dialog> prompts() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ChoiceDialog).collect(Collectors.toList());
    }

    /**
     * Sets the app's notification switch on Robolectric's NotificationManager shadow. The second
     * test never calls it and relies on notifications being enabled by default.
     */
    static void notifications(boolean enabled) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(enabled);
    }

    @Test
    public void withNotificationsOffOpeningTheAppAsksOnceAWeekToTurnThemOn() throws Exception {
        signIn("13800006003", "123456");
        notifications(false);
        open(IndexActivity.class, new Intent());
        assertEquals(1, prompts().size());
        Dialog prompt = prompts().get(0);
        assertEquals("请开启推送通知", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) prompt.findViewById(R.id.tv_msg)).getText().toString().startsWith("FC会不定时送福利哦"));
        prompt.findViewById(R.id.tv_right).performClick();
        // The right button should start the system's app notification settings. Activities started
        // while the home screen opened come earlier in the queue, so the loop skips intents until
        // that action appears.
        Intent settings = nextStarted();
        while (!Settings.ACTION_APP_NOTIFICATION_SETTINGS.equals(settings.getAction())) settings = nextStarted();
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // Opening home a second time in the same week must not show a second prompt, so the
        // cumulative count stays at 1.
        open(IndexActivity.class, new Intent());
        assertEquals(1, prompts().size());
    }

    @Test
    public void withNotificationsOnNothingIsAsked() throws Exception {
        signIn("13800006003", "123456");
        open(IndexActivity.class, new Intent());
        assertTrue(prompts().isEmpty());
    }
}
