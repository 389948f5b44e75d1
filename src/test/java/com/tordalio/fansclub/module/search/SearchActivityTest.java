/*
 * Checks the search screen. Typing a keyword fills the result tabs, and the latest keyword is kept
 * in a history that a new screen shows and its clear button empties. Results survive recreation. A
 * keyword with no match shows the clubs tab's empty view, and an empty keyword hides the result
 * pager and tab bar. mFragments is indexed as the casts here assume: SearchInfoFragment at 0,
 * SearchTeamFragment at 1, SearchClubFragment at 2 and SearchUserFragment at 3.
 */
package com.tordalio.fansclub.module.search;

import android.view.View;

import com.draleno.corelib.util.PreferenceHelper;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.entity.TeamListBean;
import com.tordalio.fansclub.entity.UsersBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.tordalio.fansclub.module.club.ClubTestViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchActivityTest extends JobTest {

    /**
     * Only the text is set, with no submit. The results are expected to be ready after
     * settle(2000).
     */
    static SearchActivity searchFor(String keyword) throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.etSearch.setText(keyword);
        settle(2000);
        return search;
    }

    @Test
    public void searchShowsContentGroupsClubsAndUsersAndKeepsTheHistory() throws Exception {
        signIn("13900003001", "123456");
        SearchActivity search = searchFor("摇滚");
        List<String> found = new ArrayList<>();
        for (MomentListBean m : ((SearchInfoFragment) search.mFragments.get(0)).adapter.getItems()) found.add(m.getContent());
        for (TeamListBean t : ((SearchTeamFragment) search.mFragments.get(1)).adapter.getTeams()) found.add(t.getTeamName());
        for (ClubListBean c : ((SearchClubFragment) search.mFragments.get(2)).adapter.getItems()) found.add(c.getClubName());
        // The list of found names serves as the failure message, so a miss shows what came back.
        assertTrue(found.toString(), found.contains("摇滚现场：今晚的演唱会太燃了") && found.contains("摇滚乐迷群") && found.contains("摇滚俱乐部"));
        // Besides appearing in the adapters, the club name must also appear in the pager's views.
        assertTrue(texts(search.vpSearch).contains("摇滚俱乐部"));

        search.etSearch.setText("鼓手");
        settle(2000);
        List<String> users = new ArrayList<>();
        for (UsersBean u : ((SearchUserFragment) search.mFragments.get(3)).adapter.getItems()) users.add(u.getUserName());
        assertTrue(users.contains("鼓手老周") && !users.contains("吉他小雅"));
        // After leaving with back, the latest keyword, 鼓手, is expected at index 0 of
        // searchHistory.
        search.onBackPressed();
        assertEquals("鼓手", PreferenceHelper.getList("searchHistory").get(0));

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertTrue(texts(again.ftlHistory).contains("鼓手"));
        again.ivClearHistory.performClick();
        assertEquals(View.GONE, again.rlHistory.getVisibility());
        // Clearing may either remove the list or leave it empty; both outcomes pass.
        assertTrue(PreferenceHelper.getList("searchHistory") == null || PreferenceHelper.getList("searchHistory").isEmpty());
    }

    @Test
    public void theResultPagesAreRecreatedAsOnRotation() throws Exception {
        signIn("13900003001", "123456");
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
        search.get().etSearch.setText("摇滚");
        settle(2000);
        // recreate destroys and rebuilds the activity as a configuration change would. The rebuilt
        // screen must still show the content result for the earlier keyword.
        search.recreate();
        settle(2000);
        assertFalse(search.get().isFinishing());
        assertTrue(texts(search.get().vpSearch).contains("摇滚现场：今晚的演唱会太燃了"));
    }

    @Test
    public void anEmptyQueryShowsNoResultsAndAMissShowsTheEmptyView() throws Exception {
        signIn("13900003001", "123456");
        SearchActivity search = searchFor("没有这个词");
        SearchClubFragment clubs = (SearchClubFragment) search.mFragments.get(2);
        assertEquals(View.VISIBLE, clubs.llNone.getVisibility());
        assertTrue(texts(clubs.llNone).contains("未搜索到内容～"));

        search.etSearch.setText("");
        settle(1000);
        assertEquals(View.GONE, search.vpSearch.getVisibility());
        assertEquals(View.GONE, search.miSearch.getVisibility());
    }
}
