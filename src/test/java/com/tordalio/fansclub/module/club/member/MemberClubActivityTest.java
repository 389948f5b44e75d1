package com.tordalio.fansclub.module.club.member;

import android.Manifest;
import android.content.Intent;

import com.tordalio.fansclub.JobTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.tordalio.fansclub.entity.MembersBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.tordalio.fansclub.module.club.ClubTestViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemberClubActivityTest extends JobTest {

    @Test
    public void membersListTheFounderAdminsAndMembersAndNearbyMembersByDistance() throws Exception {
        signIn("13900003001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MemberClubActivity activity = Robolectric.buildActivity(MemberClubActivity.class,
                new Intent().putExtra("clubId", "3001")).setup().get();
        settle(2000);
        MembersFragment members = (MembersFragment) activity.getSupportFragmentManager().getFragments().get(0);
        List<String> rows = new ArrayList<>();
        for (MembersBean m : members.adapter.getItems()) rows.add(m.getRole() + ":" + m.getUserName());
        assertEquals(Arrays.asList("老板:鼓手老周", "管理员:吉他小雅", "成员:球场阿凯", ":贝斯大林"), rows);
        assertTrue(texts(members.getView()).containsAll(Arrays.asList("老板", "鼓手老周", "管理员", "吉他小雅")));

        activity.vpClubMember.setCurrentItem(1);
        settle(2000);
        assertEquals(30.259, server.store.get("users", 3001).get("latitude").getAsDouble(), 0.0001);
        NearbyFragment nearby = null;
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearbyFragment) nearby = (NearbyFragment) f;
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < nearby.adapter.getItems().size(); i++) names.add(nearby.adapter.getItems().get(i).getUserName());
        assertEquals(Arrays.asList("鼓手老周", "吉他小雅", "球场阿凯"), names);
        assertTrue(texts(nearby.getView()).contains("鼓手老周"));

        // Back on the tab, the next fix shows the same neighbours once.
        activity.vpClubMember.setCurrentItem(0);
        activity.vpClubMember.setCurrentItem(1);
        settle(2000);
        assertEquals(3, nearby.adapter.getItems().size());
    }
}
