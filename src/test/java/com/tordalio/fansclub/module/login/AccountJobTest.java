package com.tordalio.fansclub.module.login;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.draleno.corelib.util.PreferenceHelper;
import com.google.gson.JsonObject;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.index.IndexActivity;

import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** Steps the account and home tests share: waiting for a screen, the last toast, a fresh phone. */
public abstract class AccountJobTest extends JobTest {
    /**
     * Static, so numbers keep rising across tests in one run; the store check below skips any
     * already taken.
     */
    private static int phones = 0;

    /** Waits (up to 5 s) for the app to start the given screen; other started screens are passed over. */
    protected static Intent started(Class<?> screen) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            settle(100);
            // Every pending started intent is drained on each pass. Those that do not match are
            // dropped, so a later started() call cannot find them.
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                // Intents without a component (implicit ones) are passed over.
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
            }
        }
        // Null after 50 × 100 ms with no match.
        return null;
    }

    /** Waits (up to 5 s) for a toast after the given count of toasts, and answers the latest one. */
    protected static String toastAfter(int shown) throws InterruptedException {
        // The toast count is compared rather than the text, so a repeat of the same text still
        // counts as new.
        for (int i = 0; i < 50 && ShadowToast.shownToastCount() <= shown; i++) settle(100);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits (up to 5 s) until the stand-in holds what the test expects. */
    protected static boolean until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) settle(100);
        // Checked once more, so a condition met during the last settle still counts.
        return done.getAsBoolean();
    }

    /** Does what the user does and waits for the toast it brings. */
    protected static String toastOf(Runnable action) throws InterruptedException {
        // The count is taken before the action, so a toast it shows at once is not missed.
        int shown = ShadowToast.shownToastCount();
        action.run();
        return toastAfter(shown);
    }

    /** Taps the "send code" of a screen and waits until the code is sent. */
    protected static void sendCode(View tvMsg) throws InterruptedException {
        int shown = ShadowToast.shownToastCount();
        tvMsg.performClick();
        toastAfter(shown);
    }

    /** Every text a view tree shows. */
    protected static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        // Parent text comes before its children, depth first; an EditText is a TextView, so typed
        // input is included.
        if (view instanceof TextView) all.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    /** The text of the moment a feed of the stand-in shows first (top ones first, then the newest). */
    protected static String firstOf(Predicate<JsonObject> which) {
        // Highest isTop first (missing counts as 0), then highest id: a top moment with id 3 beats
        // one with id 9 that is not top. Throws NoSuchElementException when no moment matches.
        return server.store.where("moments", which).stream()
                .max(Comparator.comparingInt((JsonObject m) -> m.has("isTop") ? m.get("isTop").getAsInt() : 0)
                        .thenComparingInt(m -> m.get("id").getAsInt())).get().get("content").getAsString();
    }

    /** A phone number no user has yet. */
    protected static String freshPhone() {
        String phone;
        // 1370000 plus four digits, e.g. the first call gives 13700000001; past 9999 the number
        // grows a digit.
        do phone = String.format("1370000%04d", ++phones); while (server.store.first("users", "phone", phone) != null);
        return phone;
    }

    /** Signs in as a stored user without a phone (a WeChat account): its token, as the WeChat login leaves it. */
    protected static void signInWithoutPhone(int userId) {
        PreferenceHelper.put("token", server.store.issueToken(server.store.get("users", userId)));
    }

    /** The code tab of the login screen with the phone typed and the code sent. */
    protected static View codeSentTo(String phone) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            // The code tab is found among the login screen's fragments by its type.
            if (f instanceof MessageLoginFragment) form = f.getView();
        }
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        sendCode(form.findViewById(R.id.tv_msg));
        return form;
    }

    /** Logs in with the code sent to a phone never seen before: a new user. */
    protected static Intent signInNewUser() throws InterruptedException {
        String phone = freshPhone();
        View form = codeSentTo(phone);
        ((EditText) form.findViewById(R.id.et_msg)).setText(server.store.smsCode(phone));
        form.findViewById(R.id.srl_login).performClick();
        return started(IndexActivity.class);
    }
}
