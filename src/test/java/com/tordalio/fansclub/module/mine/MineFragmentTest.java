/*
 * Hosts the mine tab fragment for a signed-in user and checks that its counts match what the test
 * server's store holds, computing the expected values here with the same filters. It also checks
 * that each row starts the right screen. A second test blanks the token, and the same rows are
 * then expected to send the user to the landing screen instead.
 */
package com.tordalio.fansclub.module.mine;

import android.app.Dialog;
import android.widget.TextView;

import com.draleno.corelib.util.PreferenceHelper;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.message.MessageActivity;
import com.tordalio.fansclub.module.mine.attention.AttentionActivity;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.tordalio.fansclub.module.sliding.SlidingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class MineFragmentTest extends MineJobTest {

    /**
     * Reads the text of a TextView found through the fragment's findView; the cast fails if the id
     * belongs to a view that is not a TextView.
     */
    static String shown(MineFragment mine, int id) {
        return ((TextView) mine.findView(id)).getText().toString();
    }

    /**
     * Counts the store rows whose integer field equals the value. For example, follows with userId
     * 6001 are the people 6001 follows, and follows with followId 6001 are the people following
     * 6001.
     */
    static int count(String table, String field, int value) {
        return server.store.where(table, o -> o.get(field).getAsInt() == value).size();
    }

    @Test
    public void theMineTabShowsMyCountsAndLeadsToMyScreens() throws Exception {
        signIn("13800006001", "123456");
        MineFragment mine = host(new MineFragment());
        assertEquals("小明", shown(mine, R.id.tv_mine_name));
        assertEquals("" + count("follows", "userId", 6001), shown(mine, R.id.tv_mine_attention_num));
        assertEquals("" + count("follows", "followId", 6001), shown(mine, R.id.tv_mine_liked_num));
        // Likes received are likes on moments owned by 6001, so each momentLikes row is joined to
        // its moment through momentId before the owner is compared.
        String likes = "" + server.store.where("momentLikes", l -> server.store.get("moments", l.get("momentId").getAsInt())
                .get("userId").getAsInt() == 6001).size();
        assertEquals(likes, shown(mine, R.id.tv_mine_like_num));

        mine.findView(R.id.ll_mine_like).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("共收到" + likes + "个赞", ((TextView) dialog.findViewById(R.id.tv_dialog_like_num)).getText().toString());
        mine.findView(R.id.iv_mine_head).performClick();
        // started() takes the next intent of the asked type and skips any others, so the screens
        // are checked in the same order as the taps.
        assertEquals(6001, started(PersonPageActivity.class).getIntExtra("personInfo", 0));
        mine.findView(R.id.ll_mine_liked).performClick();
        started(AttentionActivity.class);
        mine.findView(R.id.fl_mine_message).performClick();
        started(MessageActivity.class);
    }

    @Test
    public void signedOutTapsLeadToTheLanding() throws Exception {
        signIn("13800006001", "123456");
        MineFragment mine = host(new MineFragment());
        PreferenceHelper.put("token", "");
        mine.findView(R.id.ll_mine_like).performClick();
        started(SlidingActivity.class);
        mine.findView(R.id.ll_mine_bind).performClick();
        started(SlidingActivity.class);
    }
}
