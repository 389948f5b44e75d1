/*
 * Hosts the hot-tags fragment in a plain FragmentActivity and walks its three periods. Week is
 * selected at the start, then the test switches to all time and then to day. Entries are read as
 * "tag count", and their order is checked. Tapping a tag row must start the tag page with that
 * tag's id. The test adds one moment published now with a single tag, and removes it afterwards.
 */
package com.tordalio.fansclub.module.find;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.entity.FindTagsBean;
import com.tordalio.fansclub.module.tags.TagsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static com.tordalio.fansclub.module.club.ClubTestViews.row;
import static com.tordalio.fansclub.module.club.ClubTestViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The hot-tags page has no host in the tree: it runs here in a plain activity. */
public class FindTagsFragmentTest extends JobTest {

    static List<String> shown(FindTagsFragment f) {
        List<String> out = new ArrayList<>();
        // Each entry joins the tag and its count with a space, e.g. "电影 1" for one moment carrying
        // that tag.
        for (FindTagsBean t : f.adapter.getItems()) out.add(t.getTag() + " " + t.getNum());
        return out;
    }

    @Test
    public void hotTagsByPeriodOpenTheirTagPage() throws Exception {
        JsonObject today = new JsonObject();
        today.addProperty("userId", 3003);
        today.addProperty("content", "今晚看电影");
        // A timestamp of now in seconds places the moment inside both the week and the day
        // windows.
        today.addProperty("publishTime", System.currentTimeMillis() / 1000);
        JsonArray tags = new JsonArray();
        JsonObject film = new JsonObject();
        film.addProperty("id", 3003);
        film.addProperty("tag", "电影");
        tags.add(film);
        today.add("tags", tags);
        server.store.insert("moments", today);
        // The checks run in their own method inside try, so the seeded moment is removed even when
        // an assertion fails.
        try {
            showsTheHotTags();
        } finally {
            server.store.remove("moments", m -> m == today);
        }
    }

    void showsTheHotTags() throws Exception {

        // setup() takes the activity through create, start and resume, so the fragment added with
        // commitNow gets its view at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindTagsFragment hot = new FindTagsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hot).commitNow();
        settle(1500);
        assertTrue(hot.tagsWeek.isSelected());
        // The weekly list must hold the new tag with count 1 and must show no "摇滚" entry.
        assertTrue(shown(hot).toString(), shown(hot).contains("电影 1") && !shown(hot).toString().contains("摇滚"));

        hot.tagsAll.performClick();
        settle(1500);
        assertTrue(hot.tagsAll.isSelected());
        assertTrue(shown(hot).toString(), shown(hot).contains("摇滚 2") && shown(hot).contains("电影 1"));
        // In the all-time list "摇滚" with 2 must come before "电影" with 1, so the list is ordered by
        // count, highest first.
        assertTrue(shown(hot).indexOf("摇滚 2") < shown(hot).indexOf("电影 1"));

        hot.tagsDay.performClick();
        settle(1500);
        assertTrue(hot.tagsDay.isSelected() && !hot.tagsAll.isSelected());
        // Rows show each tag with a leading "#", so the row is looked up by that text.
        assertTrue(texts(hot.rvTags).contains("#电影"));
        row(hot.rvTags, "#电影").performClick();
        Intent tag = nextStarted();
        assertEquals(TagsActivity.class.getName(), tag.getComponent().getClassName());
        // 3003 is the id given to the tag in the seeded moment; getIntExtra returns 0 if the extra
        // is missing.
        assertEquals(3003, tag.getIntExtra("tagId", 0));
    }
}
