/*
 * Tests the person page, whose info and buttons sit in header rows above its moments ListView. The
 * own page, reached from the community tab's header, shows the edit button and settings. Another
 * user's page offers follow and unfollow, and a mutual follower's page adds chat and moment likes.
 * An official account gets a manager menu on others' pages. An unknown id ends in a toast. The
 * helpers read header views through the list adapter and check follows and likes in the store.
 */
package com.tordalio.fansclub.module.mine.page;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.im.ui.NIMChatActivity;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.mine.MineJobTest;
import com.tordalio.fansclub.module.mine.SettingActivity;
import com.tordalio.fansclub.module.mine.edit.EditInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PersonPageActivityTest extends MineJobTest {

    /**
     * The page takes the user id as an int extra named personInfo.
     */
    static PersonPageActivity page(int userId) throws InterruptedException {
        return open(PersonPageActivity.class, new Intent().putExtra("personInfo", userId));
    }

    /** A view of the page's header (the picture part and the info part above the moments). */
    static View header(PersonPageActivity p, int id) {
        // Delegates to MineJobTest.header, casting the page's list view to the ListView that
        // helper expects.
        return header((ListView) p.findViewById(R.id.list), id);
    }

    /**
     * Whether a like by userId exists on momentId; the test below passes 6001 as the moment id and
     * 6002 as the user.
     */
    static boolean likes(int momentId, int userId) {
        return !server.store.where("momentLikes", l -> l.get("momentId").getAsInt() == momentId && l.get("userId").getAsInt() == userId).isEmpty();
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
     */
    static boolean shown(PersonPageActivity p, int id) {
        return header(p, id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void myOwnPageFromTheCommunityHeaderShowsMyInfoAndMoments() throws Exception {
        signIn("13800006001", "123456");
        IndexActivity home = open(IndexActivity.class, new Intent());
        home.findViewById(R.id.ll_community).performClick();
        settle(1000);
        // The community tab shows the signed-in user's avatar in fl_header, and tapping it
        // requests the user's own page.
        home.findViewById(R.id.fl_header).findViewById(R.id.iv_header).performClick();
        PersonPageActivity me = follow(PersonPageActivity.class);

        assertEquals("小明", text(me, R.id.toolbar_username));
        assertEquals("爱看球也爱唱歌", texts(header(me, R.id.tv_person_explain)).get(0));
        assertTrue(shown(me, R.id.iv_person_page_sex));
        assertEquals("周末去唱歌了，嗓子哑了", ((MomentListBean) me.listAdapter.getItem(0)).getContent());
        assertTrue(shown(me, R.id.srl_edit_info));
        assertFalse(shown(me, R.id.srl_btn_like));

        me.findViewById(R.id.rv_setting).performClick();
        started(SettingActivity.class);
        header(me, R.id.srl_edit_info).performClick();
        // The edit screen receives the user as a Serializable UserInfoBean inside a bundle extra,
        // with both the extra and the entry keyed personInfo.
        assertEquals("小明", ((com.tordalio.fansclub.entity.UserInfoBean) started(EditInfoActivity.class)
                .getBundleExtra("personInfo").getSerializable("personInfo")).getUserName());
    }

    @Test
    public void followingSomeoneAndUnfollowingAgain() throws Exception {
        signIn("13800006002", "123456");
        PersonPageActivity other = page(6004);
        assertEquals("小雪", text(other, R.id.toolbar_username));
        assertEquals(View.INVISIBLE, other.findViewById(R.id.rv_setting).getVisibility());
        assertTrue(shown(other, R.id.srl_btn_like));

        // Following swaps srl_btn_like for srl_btn_liked, and tapping liked unfollows; the follow
        // row from 6002 to 6004 is written and then removed.
        header(other, R.id.srl_btn_like).performClick();
        settle(1000);
        assertTrue(follows(6002, 6004));
        assertTrue(shown(other, R.id.srl_btn_liked));
        assertFalse(shown(other, R.id.srl_btn_like));

        header(other, R.id.srl_btn_liked).performClick();
        settle(1000);
        assertFalse(follows(6002, 6004));
        assertTrue(shown(other, R.id.srl_btn_like));
    }

    @Test
    public void friendsWhoFollowEachOtherCanChatAndLikeTheMoments() throws Exception {
        signIn("13800006002", "123456");
        PersonPageActivity friend = page(6001);
        assertTrue(shown(friend, R.id.img_friend));
        ListView list = friend.findViewById(R.id.list);
        View moment = friend.listAdapter.getView(0, null, list);
        TextView counter = moment.findViewById(R.id.tv_res_zan);
        // The counter starts with 6002's like already counted. The first tap removes the like and
        // lowers the count by one, and the second restores both; e.g. 3 goes to 2 and back to 3.
        int likes = Integer.parseInt(counter.getText().toString());
        moment.findViewById(R.id.ll_res_zan).performClick();
        settle(1000);
        assertFalse(likes(6001, 6002));
        assertEquals("" + (likes - 1), counter.getText().toString());
        moment.findViewById(R.id.ll_res_zan).performClick();
        settle(1000);
        assertTrue(likes(6001, 6002));
        assertEquals("" + likes, counter.getText().toString());

        header(friend, R.id.srl_btn_liao).performClick();
        Intent chat = started(NIMChatActivity.class);
        assertEquals("u6001", chat.getStringExtra("account"));
        assertEquals("小明", chat.getStringExtra("userName"));
    }

    @Test
    public void anOfficialAccountGetsTheManagerMenuOnOthersPages() throws Exception {
        signIn("13800006005", "123456");
        open(IndexActivity.class, new Intent());
        PersonPageActivity other = page(6003);
        other.findViewById(R.id.rv_setting).performClick();
        // Picking the manager item is expected to start a chat with the page's owner and also
        // dismiss the popup.
        other.mPopupWindow.getContentView().findViewById(R.id.tv_chat_manager).performClick();
        assertEquals("u6003", started(NIMChatActivity.class).getStringExtra("account"));
        assertFalse(other.mPopupWindow.isShowing());
    }

    @Test
    public void anUnknownUserIsReported() throws Exception {
        signIn("13800006002", "123456");
        // An id the store does not hold is expected to end in the not-found toast.
        page(6999);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }
}
