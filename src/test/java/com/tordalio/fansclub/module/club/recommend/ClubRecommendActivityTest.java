/*
 * Tests the club recommend screen, the main screen's route to it, and club search. The recommend
 * test picks a tab by its name in CHANNELS and reads the matching fragment from mFragments at the
 * same index. It checks the names in that fragment's adapter and on screen, then toggles
 * membership from a row's join button. The search test types a query, follows a result, and checks
 * the query is kept in the searchHistory preference and can be cleared.
 */
package com.tordalio.fansclub.module.club.recommend;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.draleno.corelib.util.PreferenceHelper;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.module.club.page.ClubPageActivity;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.search.SearchClubFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.tordalio.fansclub.module.club.ClubTestViews.joined;
import static com.tordalio.fansclub.module.club.ClubTestViews.row;
import static com.tordalio.fansclub.module.club.ClubTestViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ClubRecommendActivityTest extends JobTest {

    @Test
    public void categoriesListTheirClubsAndAClubJoinsFromTheList() throws Exception {
        signIn("13900003001", "123456");
        ClubRecommendActivity activity = Robolectric.buildActivity(ClubRecommendActivity.class).setup().get();
        settle(2000);
        assertTrue(Arrays.asList(activity.CHANNELS).containsAll(Arrays.asList("音乐", "体育", "影视")));
        // The tab is located by its name's index, so the test does not depend on the tab order.
        int tab = Arrays.asList(activity.CHANNELS).indexOf("音乐");
        // Switching the pager and then settling lets that tab's fragment load its clubs.
        activity.vvpClub.setCurrentItem(tab);
        settle(1500);
        RecommendFragment music = (RecommendFragment) activity.mFragments.get(tab);
        List<String> names = new ArrayList<>();
        for (ClubListBean c : music.adapter.getItems()) names.add(c.getClubName());
        assertTrue(names.containsAll(Arrays.asList("摇滚俱乐部", "民谣俱乐部")) && !names.contains("篮球俱乐部"));
        // Adapter items and shown text are checked separately, because the adapter can hold an
        // item that is not drawn.
        assertTrue(texts(music.getView()).contains("摇滚俱乐部"));

        // row is looked up again after the first click in case the list rebinds its rows; the same
        // join button then leaves the club.
        row(music.rvRecommend, "民谣俱乐部").findViewById(R.id.iv_club_join).performClick();
        settle(1500);
        assertTrue(joined(server.store, 3002, 3001));
        row(music.rvRecommend, "民谣俱乐部").findViewById(R.id.iv_club_join).performClick();
        settle(1500);
        assertTrue(!joined(server.store, 3002, 3001));
        activity.findViewById(R.id.ll_search_club).performClick();
        assertEquals(SearchClubActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theMainScreenOpensTheClubListAPushAsksFor() throws Exception {
        signIn("13900003001", "123456");
        // A page extra of clubList should make the main screen start ClubRecommendActivity; other
        // started screens are skipped.
        Robolectric.buildActivity(IndexActivity.class, new Intent().putExtra("page", "clubList")).setup();
        settle(1000);
        Intent next = nextStarted();
        while (next != null && !ClubRecommendActivity.class.getName().equals(next.getComponent().getClassName())) next = nextStarted();
        assertTrue(next != null);
    }

    @Test
    public void searchingClubsShowsMatchesOpensOneAndKeepsTheQuery() throws Exception {
        signIn("13900003001", "123456");
        SearchClubActivity search = Robolectric.buildActivity(SearchClubActivity.class).setup().get();
        search.etSearchClub.setText("篮球");
        // Typing alone, with no submit, is expected to run the search once the looper settles.
        settle(2000);
        SearchClubFragment results = null;
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchClubFragment) results = (SearchClubFragment) f;
        }
        row(results.getView().findViewById(R.id.rv_recommend), "篮球俱乐部").performClick();
        Intent club = nextStarted();
        assertEquals(ClubPageActivity.class.getName(), club.getComponent().getClassName());
        assertEquals(3003, club.getIntExtra("clubId", 0));
        // Opening a result also closes the search screen.
        assertTrue(search.isFinishing());
        // The latest query comes first in the history list.
        assertEquals("篮球", PreferenceHelper.getList("searchHistory").get(0));

        SearchClubActivity again = Robolectric.buildActivity(SearchClubActivity.class).setup().get();
        assertEquals(android.view.View.VISIBLE, again.rlHistory.getVisibility());
        again.ivClearHistory.performClick();
        // Clearing may leave the history null or empty; either passes.
        assertTrue(PreferenceHelper.getList("searchHistory") == null || PreferenceHelper.getList("searchHistory").isEmpty());
    }
}
