/*
 * Each test starts a tag screen with a bundle extra and waits for the recommended tags to load. It
 * then picks a recommended tag and types a new one. The choosing screen hands the chosen tags back
 * as its activity result, while the adding screen sends them to the server. The server's user row
 * and tag table are then checked.
 */
package com.tordalio.fansclub.module.mine.tag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonElement;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.entity.TagsBean;
import com.tordalio.fansclub.entity.UserInfoBean;
import com.tordalio.fansclub.entity.UserPutBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.tordalio.fansclub.module.club.ClubTestViews.row;
import static com.tordalio.fansclub.module.club.ClubTestViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My tags: the choosing screen (SetTagActivity) and the adding one (UserAddTagActivity). */
public class SetTagActivityTest extends JobTest {

    /**
     * Tag names in list order, so the order of the returned tags can be compared as plain strings.
     */
    static List<String> names(List<TagsBean> tags) {
        List<String> out = new ArrayList<>();
        for (TagsBean t : tags) out.add(t.getTag());
        return out;
    }

    @Test
    public void myTagsListPicksTypesAndReturnsTheTags() throws Exception {
        signIn("13900003001", "123456");
        UserInfoBean me = new UserInfoBean();
        TagsBean travel = new TagsBean();
        travel.setId(3004);
        travel.setTag("旅行");
        // The user starts with a single tag, which must appear in the have list as well as among
        // the recommended ones.
        me.setTags(new ArrayList<>(Arrays.asList(travel)));
        Bundle bundle = new Bundle();
        bundle.putSerializable("personInfo", me);
        // The user is passed as a Serializable inside a bundle extra, with both keyed personInfo.
        SetTagActivity set = Robolectric.buildActivity(SetTagActivity.class, new Intent().putExtra("personInfo", bundle)).setup().get();
        settle(1500);
        assertTrue(texts(set.ftlTagRecommend).containsAll(Arrays.asList("摇滚", "篮球", "电影", "旅行")));
        assertTrue(texts(set.ftlTagHave).contains("旅行"));

        row(set.ftlTagRecommend, "摇滚").performClick();
        set.llAddTag.performClick();
        // isCreateTagClick stays false both for a tag the user already has and for an empty field;
        // a new name is typed before create is tapped.
        set.etInputTag.setText("旅行");
        assertFalse(set.isCreateTagClick);
        set.etInputTag.setText("");
        assertFalse(set.isCreateTagClick);
        set.etInputTag.setText("爵士");
        set.btnCreateTag.performClick();
        // Confirming returns RESULT_OK with the user in a tagInfo bundle. Its tags are in order:
        // the held one, then the picked one, then the typed one.
        set.toolbarRight.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        UserInfoBean result = (UserInfoBean) shadowOf(set).getResultIntent().getBundleExtra("tagInfo").getSerializable("tagInfo");
        assertEquals(Arrays.asList("旅行", "摇滚", "爵士"), names(result.getTags()));
    }

    @Test
    public void addingTagsSendsThePickedAndTypedTags() throws Exception {
        signIn("13900003001", "123456");
        Bundle bundle = new Bundle();
        bundle.putSerializable("mineInfo", new UserPutBean());
        UserAddTagActivity add = Robolectric.buildActivity(UserAddTagActivity.class, new Intent().putExtra("mineInfo", bundle)).setup().get();
        settle(1500);
        row(add.ftlTagRecommend, "电影").performClick();
        add.llAddTag.performClick();
        add.etInputTag.setText("爵士");
        add.btnCreateTag.performClick();
        // btnNext sends the picked and typed tags. After the settle, user 3001 in the store holds
        // them in that order, and the tag table has gained the typed name.
        add.btnNext.performClick();
        settle(1500);

        assertEquals("success", ShadowToast.getTextOfLatestToast());
        List<String> stored = new ArrayList<>();
        for (JsonElement t : server.store.get("users", 3001).getAsJsonArray("tags")) stored.add(t.getAsJsonObject().get("tag").getAsString());
        assertEquals(Arrays.asList("电影", "爵士"), stored);
        assertTrue(server.store.first("tags", "tag", "爵士") != null);
    }
}
