package com.tordalio.fansclub.module.club;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordalio.fansclub.server.Store;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the club, search and tag tests: what a screen shows, a list row by its text, and
 * memberships in the stand-in's store.
 */
public class ClubTestViews {

    /** The texts shown under a view, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Hidden views add nothing, nor does anything under them, whether INVISIBLE or GONE, so
        // only what a user could see is reported.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The row of a list that shows the text; a recycler list is scrolled row by row to find it. */
    public static View row(ViewGroup list, String text) {
        // A non-recycler list is searched once, among its current children only.
        int rows = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount() : 1;
        for (int p = 0; p < rows; p++) {
            // Position 0 is read as laid out; from 1 on, the list is scrolled and the main looper
            // idled 100 ms so the new rows exist before the children are read.
            if (p > 0) {
                ((RecyclerView) list).scrollToPosition(p);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        // The failure lists the visible texts, which shows what the list held instead.
        throw new AssertionError("no row \"" + text + "\" in " + texts(list));
    }

    /**
     * True when any membership row links the two ids; duplicate rows also count.
     */
    public static boolean joined(Store store, int clubId, int userId) {
        return !store.where("clubMembers", m -> m.get("clubId").getAsInt() == clubId
                && m.get("userId").getAsInt() == userId).isEmpty();
    }
}
