/*
 * A single test opens the list of who liked moment 2001 from its detail screen, then follows one
 * liker back. It signs in as user 2001 with the follow to user 3 removed, so the button starts in
 * its not-followed state. It checks that the started intent targets ZanListActivity, then follows
 * the user shown as "小雨" and waits for the follow row on the server.
 */
package com.tordalio.fansclub.module.detail;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "w360dp-h800dp")
public class ZanListActivityTest extends JobTest {

    @Test
    public void whoLikedListFromTheDetailThenFollowBack() throws Exception {
        server.store.remove("follows", f -> f.get("userId").getAsInt() == 2001 && f.get("followId").getAsInt() == 3);
        signIn("13800002001", "123456");
        DetailsActivity detail = Screens.openDetail(2001);
        detail.findViewById(R.id.ll_detail_zan).performClick();
        // The click on ll_detail_zan starts the like list, which is run with Screens.open so its
        // first request is answered.
        Intent started = nextStarted();
        assertEquals(ZanListActivity.class.getName(), started.getComponent().getClassName());
        ZanListActivity a = Screens.open(ZanListActivity.class, started);
        // Moment 2001 has two likes in the seed.
        assertEquals("2", a.tvZanNum.getText().toString());
        assertTrue(Screens.shows(a, "阿杰"));
        View row = Screens.rowWith(a.lrvZanList, "小雨");
        Button follow = row.findViewById(R.id.btn_item_attention);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        assertNotNull(Screens.awaitRecord(server, "follows", f -> f.get("userId").getAsInt() == 2001 && f.get("followId").getAsInt() == 3));
        settle(300);
        // After the follow the label switches to the mutual-follow text rather than back to a
        // plain state.
        assertEquals("互相关注", follow.getText().toString());
    }
}
