package com.tordalio.fansclub.module.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tordalio.fansclub.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;
import java.util.List;
import java.util.function.Predicate;


/**
 * What the moment job tests share: opening a screen with the intent the app builds for it,
 * reading the texts a view tree shows, waiting for the stand-in's answer.
 */
public class Screens {

    /** Starts the activity for an intent the app asked for, and lets its first requests answer. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        // 1500 ms lets the first requests of the screen answer.
        JobTestAccess.run(1500);
        return c.get();
    }

    /** Clicks the view and returns the activity intent of the given screen that the click started. */
    public static Intent clickStarts(View v, Class<? extends Activity> screen) {
        v.performClick();
        // Drains started activities and drops those of other screens. Dropped intents are gone for
        // later reads. Null if the click started none.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
        }
        return null;
    }

    /** Waits (running the main looper) for the app to start the given screen; its intent, or null after 5 s. */
    public static Intent awaitStarted(Class<? extends Activity> screen) throws InterruptedException {
        // 50 rounds of 100 ms, 5 s in all.
        for (int n = 0; n < 50; n++) {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
            }
            JobTestAccess.run(100);
        }
        return null;
    }

    /** The moment detail screen as the feed items open it (DetailsActivity.start). */
    public static DetailsActivity openDetail(int momentId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("momentId", momentId).putExtra("fromType", 0);
        return open(DetailsActivity.class, intent);
    }

    /** Every text shown under the view (visible views only). */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // INVISIBLE and GONE views are skipped with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public static boolean shows(Activity a, String text) {
        // Matches substrings, so a longer text containing the words also counts.
        return texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    /** The row of a list that shows the text (laid out rows only), or null. */
    public static View rowWith(ViewGroup list, String text) {
        // Only attached children are searched; rows scrolled out of the list are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) return list.getChildAt(i);
        }
        return null;
    }

    /** A moment of the user in the club, as if published before the test. */
    public static int newMoment(StandInServer server, int userId, int clubId, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("clubId", clubId);
        m.addProperty("content", content);
        // Publish time is in whole seconds since the epoch, stored as an int.
        m.addProperty("publishTime", (int) (System.currentTimeMillis() / 1000));
        return server.store.insert("moments", m).get("id").getAsInt();
    }

    /** Waits (running the main looper) until a stored record matches, or gives up after 5 s. */
    public static JsonObject awaitRecord(StandInServer server, String table, Predicate<JsonObject> test) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            List<JsonObject> found = server.store.where(table, test);
            // Returns the last match, so when several records match the newest one is checked.
            if (!found.isEmpty()) return found.get(found.size() - 1);
            JobTestAccess.run(100);
        }
        return null;
    }
}
