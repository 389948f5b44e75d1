package com.tordalio.fansclub.module;

import android.content.Intent;

import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.module.sliding.SlidingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends JobTest {

    @Test
    public void splashWithoutTokenLeadsToLoggedOutLanding() throws Exception {
        Robolectric.buildActivity(StartActivity.class).setup();
        settle(3000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SlidingActivity.class.getName(), next.getComponent().getClassName());
    }
}
