package com.tordalio.fansclub.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tordalio.fansclub.JobTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * What the message, push, profile and settings tests share: opening a screen as the app asks for
 * it, the screens it started, the texts a view shows, and the stand-in's records.
 */
public abstract class MineJobTest extends JobTest {

    /** Starts the activity with the intent and lets its first requests answer. */
    protected static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) throws InterruptedException {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        settle(1500);
        return c;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        return start(type, intent).get();
    }

    /** Opens the screen of that type that the app asked for last. */
    protected static <T extends Activity> T follow(Class<T> type) throws InterruptedException {
        // This goes through started(), so the intents before the match are used up.
        return open(type, started(type));
    }

    /** The next activity of the type the app asked for (others on the way are passed over). */
    protected static Intent started(Class<?> type) {
        // Every call consumes intents, and non-matching ones are lost. Asking for two screens out
        // of order fails on the second.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            // Intents without a component, such as implicit ones, are never matched.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /**
     * Shows a fragment that nothing in the app hosts (the older tabs) in a plain activity, and lets
     * its first requests answer.
     */
    protected static <F extends Fragment> F host(F fragment) throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow builds the view before settling; android.R.id.content is the activity's
        // content root.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle(1500);
        return fragment;
    }

    /** The texts shown under the view, in order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE adds nothing, and neither do its children.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    protected static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The row of a list that shows the text. */
    protected static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only child views laid out now are searched, and the first row containing the text
            // wins.
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row \"" + text + "\" in " + texts(list));
    }

    /** A view in the header rows of a list (header rows may lie outside the window). */
    protected static View header(ListView list, int id) {
        // The cast fails unless the list has headers or footers, because only then does ListView
        // wrap its adapter.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getHeadersCount(); i++) {
            // For a header, the adapter returns the header view itself, so views outside the
            // window are found.
            View found = adapter.getView(i, null, list).findViewById(id);
            if (found != null) return found;
        }
        throw new AssertionError("no header view " + id);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static JsonObject user(int id) {
        return server.store.get("users", id);
    }

    /** Whether the stand-in holds that a follows b. */
    protected static boolean follows(int a, int b) {
        // True if at least one such follow row exists; duplicates still count as one.
        return !server.store.where("follows", f -> f.get("userId").getAsInt() == a && f.get("followId").getAsInt() == b).isEmpty();
    }
}
