/*
 * Drives the splash screen StartActivity and the screens it hands off to: the logged-out landing,
 * the ad screen, and home carrying a launch-link id. Each splash test builds StartActivity and
 * waits in afterTheAdList for its first started activity. It then reads the started intents in
 * order with nextStarted, so the order checked, AdActivity before IndexActivity, is itself part of
 * the test. The last test builds the landing and welcome screens directly and follows their
 * buttons to login.
 */
package com.tordalio.fansclub.module;

import android.content.Intent;
import android.net.Uri;

import com.draleno.corelib.util.PreferenceHelper;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.ad.AdActivity;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.login.LoginActivity;
import com.tordalio.fansclub.module.sliding.SlidingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends JobTest {

    /** Runs the splash until the ad list has answered and the screens it leads to are started. */
    private static void afterTheAdList() throws InterruptedException {
        // Waits until the splash has started any activity, then settles further so that screens
        // started after the first one are recorded too.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000);
        settle(3000);
    }

    @Test
    public void splashWithoutTokenLeadsOnceToLoggedOutLanding() throws Exception {
        Robolectric.buildActivity(StartActivity.class).setup();
        afterTheAdList();
        Intent next = nextStarted();
        assertEquals(SlidingActivity.class.getName(), next.getComponent().getClassName());
        // A null second intent shows the landing is started exactly once and nothing follows it.
        assertNull(nextStarted());
    }

    @Test
    public void signedInSplashOpensHomeWithTheLinkAndTheAdOnTop() throws Exception {
        signIn("13800001002", "123456");
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("fansclub://open?momentdetail=1001"));
        Robolectric.buildActivity(StartActivity.class, launch).setup();
        afterTheAdList();
        assertEquals(AdActivity.class.getName(), nextStarted().getComponent().getClassName());
        Intent home = nextStarted();
        assertEquals(IndexActivity.class.getName(), home.getComponent().getClassName());
        // The numeric id in the link's query, 1001, is passed on to home as an int extra under the
        // same key.
        assertEquals(1001, home.getIntExtra("momentdetail", 0));
        // The answered ad list is kept in preferences under the key AD.
        assertNotNull(PreferenceHelper.getObject("AD"));
    }

    @Test
    public void aLinkWithANonNumericIdStillOpensHome() throws Exception {
        signIn("13800001002", "123456");
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("fansclub://open?momentdetail=abc"));
        Robolectric.buildActivity(StartActivity.class, launch).setup();
        afterTheAdList();
        assertEquals(AdActivity.class.getName(), nextStarted().getComponent().getClassName());
        Intent home = nextStarted();
        assertEquals(IndexActivity.class.getName(), home.getComponent().getClassName());
        // With "abc" the id cannot be read as a number, so home still opens but carries no
        // momentdetail extra.
        assertFalse(home.hasExtra("momentdetail"));
    }

    @Test
    public void openingAdShowsThenSkipGoesHome() throws Exception {
        signIn("13800001002", "123456");
        Robolectric.buildActivity(StartActivity.class).setup();
        afterTheAdList();
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        while (nextStarted() != null) ;
        ad.findViewById(R.id.tv_jump).performClick();
        assertEquals(IndexActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After a further wait nothing else starts, so skipping leads home only once.
        settle(3500);
        assertNull(nextStarted());
    }

    @Test
    public void introPagesOnFirstStartThenLandingOffersLogin() throws Exception {
        SlidingActivity landing = Robolectric.buildActivity(SlidingActivity.class).setup().get();
        // On a first start, building the landing immediately starts the welcome pages.
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.btn_begin).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A second landing is built so its own login button can be checked separately from the
        // welcome flow.
        landing = Robolectric.buildActivity(SlidingActivity.class).setup().get();
        landing.findViewById(R.id.btn_sliding_login).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
