/*
 * Checks that a club page's featured feed lists only its featured moments and that tapping one
 * opens the moment's details. The Screens helpers open the page, test for shown text, find a row
 * and catch the started intent. The tall qualifier gives a 1200dp-high screen, leaving room for
 * the feed's rows to be laid out.
 */
package com.tordalio.fansclub.module.club.feed;

import android.content.Intent;

import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.club.page.ClubPageActivity;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.tordalio.fansclub.module.detail.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "w360dp-h1200dp")
public class ClubSelectedFragmentTest extends JobTest {

    @Test
    public void theClubPageShowsItsFeaturedMomentsAndOpensOne() throws Exception {
        signIn("13800000001", "123456");
        ClubPageActivity page = Screens.open(ClubPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClubPageActivity.class).putExtra("clubId", 2001));
        // The feed fragment sits in fl_club_page. Its adapter holds one moment, so the other
        // moment's text must not be shown.
        ClubSelectedFragment feed = (ClubSelectedFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_club_page);
        assertEquals(1, feed.adapter.getItems().size());
        assertTrue(Screens.shows(page, "今天球场的照片"));
        assertFalse(Screens.shows(page, "最后一分钟绝杀"));
        Intent detail = Screens.clickStarts(Screens.rowWith(feed.lrvFeedList, "今天球场的照片"), DetailsActivity.class);
        // The started DetailsActivity intent carries the tapped moment's id, 2002, as an int
        // extra.
        assertEquals(2002, detail.getIntExtra("momentId", 0));
    }
}
