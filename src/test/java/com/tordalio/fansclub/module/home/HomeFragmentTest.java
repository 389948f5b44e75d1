/*
 * Signs in, opens the home screen and adds the older home fragment to its container. It then
 * checks the greeting, the block titles and the two-page pager. The second page must show both the
 * newest moment and the newest one from a followed author. Tapping the first block must start the
 * club recommendation screen.
 */
package com.tordalio.fansclub.module.home;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.club.recommend.ClubRecommendActivity;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.login.AccountJobTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** C10: the older home tab; nothing in the tree hosts it now, so it is put where it once sat, in the home screen. */
public class HomeFragmentTest extends AccountJobTest {

    @Test
    public void olderHomeTabShowsGreetingBlocksAndFeeds() throws Exception {
        signIn("13800001003", "123456");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        HomeFragment home = (HomeFragment) HomeFragment.newInstance();
        index.getSupportFragmentManager().beginTransaction().add(R.id.m_container, home).commitNow();
        settle(2000);
        while (nextStarted() != null) ;
        assertEquals("阿美", home.tvUserName.getText().toString());
        assertTrue(home.tvWelcome.getText().toString().endsWith("，阿美"));
        assertEquals("发现俱乐部", home.tvFirstTitle.getText().toString());
        assertEquals("找群组", home.tvThirdTitle.getText().toString());
        assertEquals(2, home.pagerAdapter.getCount());
        // One predicate accepts every moment; the other accepts only moments whose userId appears
        // as a followId of user 1003 in the store's follows.
        String newest = firstOf(m -> true);
        String followed = firstOf(m -> !server.store.where("follows", f -> f.get("userId").getAsInt() == 1003
                && f.get("followId").getAsInt() == m.get("userId").getAsInt()).isEmpty());
        // The feeds are on the second page, so it is selected and the test waits for its data.
        home.vpHome.setCurrentItem(1);
        settle(2000);
        List<String> shown = texts(home.getView());
        assertTrue(shown.toString(), shown.contains(newest) && shown.contains(followed));
        home.rlFirst.performClick();
        assertNotNull(started(ClubRecommendActivity.class));
    }
}
