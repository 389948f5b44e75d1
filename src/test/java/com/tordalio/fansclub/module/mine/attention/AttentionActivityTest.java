package com.tordalio.fansclub.module.mine.attention;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.message.MessageActivity;
import com.google.gson.JsonObject;
import com.tordalio.fansclub.module.mine.MineFragment;
import com.tordalio.fansclub.module.mine.MineJobTest;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AttentionActivityTest extends MineJobTest {

    @Test
    public void whoLikesMeFromTheFriendsTabAndLikingBack() throws Exception {
        signIn("13800006001", "123456");
        MessageActivity messages = open(MessageActivity.class, new Intent().putExtra("type", 1));
        messages.findViewById(R.id.ll_head_like_me).performClick();
        AttentionActivity likes = follow(AttentionActivity.class);
        ViewGroup list = likes.findViewById(R.id.rv_attention);
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("大壮", "阿花")));
        assertEquals(View.GONE, row(list, "阿花").findViewById(R.id.srl_item_friend_red).getVisibility());

        // Tapping like-back is expected to write a follow from 6001 to 6003 and then leave the
        // button INVISIBLE, not GONE. The settle lets the follow request answer before the store
        // is read.
        View likeBack = row(list, "大壮").findViewById(R.id.srl_item_friend_red);
        assertEquals(View.VISIBLE, likeBack.getVisibility());
        likeBack.performClick();
        settle(1000);
        assertTrue(follows(6001, 6003));
        assertEquals(View.INVISIBLE, likeBack.getVisibility());

        row(list, "大壮").performClick();
        assertEquals(6003, started(PersonPageActivity.class).getIntExtra("personInfo", 0));
    }

    @Test
    public void whomILikeFromTheMineTab() throws Exception {
        // A follow from 6006 to 6005 is inserted before signing in, so the list of people 6006
        // likes has a row to show and its empty panel is expected to stay GONE.
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", 6006);
        follow.addProperty("followId", 6005);
        server.store.insert("follows", follow);
        signIn("13800006006", "123456");
        MineFragment mine = host(new MineFragment());
        mine.getView().findViewById(R.id.ll_mine_attention).performClick();
        AttentionActivity liked = follow(AttentionActivity.class);
        assertEquals("我喜欢的", liked.collapsingToolbarLayout.getTitle().toString());
        ViewGroup list = liked.findViewById(R.id.rv_attention);
        assertEquals(View.GONE, row(list, "老王").findViewById(R.id.srl_item_friend_red).getVisibility());
        assertEquals(View.GONE, liked.llNone.getVisibility());
    }

    @Test
    public void nobodyLikingMeShowsTheEmptyPanel() throws Exception {
        // With an empty intent the screen is expected to show 6006's list as empty and make the
        // ll_none panel visible.
        signIn("13800006006", "123456");
        AttentionActivity likes = open(AttentionActivity.class, new Intent());
        assertEquals(View.VISIBLE, likes.findViewById(R.id.ll_none).getVisibility());
    }
}
