/*
 * Tests the tag page. open builds it for a tag id and waits, and page finds one of its fragments
 * by type. The tests read the header and the moments, clubs and users tabs, and follow the chips
 * in a moment row to the group page or to the map. They also check that a closed page's feed list
 * can be garbage collected, and the toast shown for an unknown tag.
 */
package com.tordalio.fansclub.module.tags;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.entity.UsersBean;
import com.tordalio.fansclub.module.group.GroupPageActivity;
import com.tordalio.fansclub.module.showmap.ShowMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.tordalio.fansclub.module.club.ClubTestViews.row;
import static com.tordalio.fansclub.module.club.ClubTestViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TagsActivityTest extends JobTest {

    static TagsActivity open(int tagId) throws InterruptedException {
        TagsActivity tags = Robolectric.buildActivity(TagsActivity.class, new Intent().putExtra("tagId", tagId)).setup().get();
        settle(2000);
        return tags;
    }

    static <T extends Fragment> T page(TagsActivity tags, Class<T> type) {
        // Returns the first fragment of the requested type; the AssertionError makes a missing tab
        // a plain test failure instead of a NullPointerException later.
        for (Fragment f : tags.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void aTagShowsItsUseItsMomentsClubsAndUsers() throws Exception {
        signIn("13900003001", "123456");
        TagsActivity tags = open(3001);
        assertEquals("#摇滚", ((TextView) tags.findViewById(R.id.tv_tag_name)).getText().toString());
        assertEquals("5次使用", ((TextView) tags.findViewById(R.id.tv_tag_num)).getText().toString());
        List<String> moments = new ArrayList<>();
        for (MomentListBean m : page(tags, TagsFeedListFragment.class).adapter.getItems()) moments.add(m.getContent());
        // Exactly these two moments, in this order.
        assertEquals(Arrays.asList("摇滚现场：今晚的演唱会太燃了", "西湖边弹唱，演唱会前热身"), moments);
        assertTrue(texts(page(tags, TagsFeedListFragment.class).getView()).contains("摇滚现场：今晚的演唱会太燃了"));
        assertTrue(texts(page(tags, TagClubFragment.class).getView()).contains("摇滚俱乐部"));
        List<String> users = new ArrayList<>();
        for (UsersBean u : page(tags, TagUserFragment.class).adapter.getItems()) users.add(u.getUserName());
        // containsAll checks neither order nor extra users, so the shown text check uses whichever
        // user came first.
        assertTrue(users.containsAll(Arrays.asList("鼓手老周", "吉他小雅")));
        assertTrue(texts(page(tags, TagUserFragment.class).getView()).contains(users.get(0)));
    }

    @Test
    public void aMomentsChipsOpenItsGroupPageOrTheMap() throws Exception {
        signIn("13900003001", "123456");
        ViewGroup feed = page(open(3001), TagsFeedListFragment.class).lrvFeedList;
        // tap finds the TextView in the row with exactly this text and clicks it.
        tap(row(feed, "摇滚现场：今晚的演唱会太燃了"), "摇滚俱乐部");
        Intent group = nextStarted();
        assertEquals(GroupPageActivity.class.getName(), group.getComponent().getClassName());
        // The group id comes as a long extra; the 0 is only the default when it is absent.
        assertEquals(3001L, group.getLongExtra("groupId", 0));

        tap(row(feed, "西湖边弹唱，演唱会前热身"), "西湖");
        Intent map = nextStarted();
        assertEquals(ShowMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("西湖", map.getStringExtra("title"));
        // The latitude is passed as a string with four decimals.
        assertEquals("30.2590", map.getStringExtra("latitude"));
    }

    @Test
    public void aClosedTagPageLetsGoOfItsFeedList() throws Exception {
        signIn("13900003001", "123456");
        WeakReference<RecyclerView> feed = openAndClose(3001);
        // System.gc is called again on each poll within 3 s, because one call need not clear a
        // weak reference; passing shows nothing still holds the feed list strongly.
        assertTrue(await(() -> {
            System.gc();
            return feed.get() == null;
        }, 3000));
    }

    /** The feed list of a tag page that was opened and closed; nothing else here holds it. */
    private static WeakReference<RecyclerView> openAndClose(int tagId) throws InterruptedException {
        ActivityController<TagsActivity> tags = Robolectric.buildActivity(TagsActivity.class,
                new Intent().putExtra("tagId", tagId)).setup();
        settle(2000);
        WeakReference<RecyclerView> feed = new WeakReference<>(page(tags.get(), TagsFeedListFragment.class).lrvFeedList);
        // The page is taken through pause, stop and destroy, as a closed screen would be.
        tags.pause().stop().destroy();
        settle(500);
        return feed;
    }

    /** Clicks the text view showing the text under the view. */
    static void tap(android.view.View v, String text) {
        // Every matching TextView under v is clicked, not just the first, because the search goes
        // on into every child of each group.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tap(((ViewGroup) v).getChildAt(i), text);
        }
    }

    @Test
    public void anUnknownTagSaysSo() throws Exception {
        signIn("13900003001", "123456");
        open(3999);
        // The unknown tag id gives this toast.
        assertEquals("标签不存在", ShadowToast.getTextOfLatestToast());
    }
}
