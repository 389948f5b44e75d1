/*
 * Holds team fixtures used by the other im tests and checks the team lists. team() writes a team
 * row and its member rows to the test server and mirrors each in the IM engine under ids prefixed
 * with u, so server-side and IM-side checks agree. inTeam reads the server side back. shown()
 * forces a layout before reading texts, and find() searches a view tree for an exact text. The
 * tests cover the all-teams list and its tag filter, a club's teams and the interesting-teams
 * fragment.
 */
package com.tordalio.fansclub.module.im.ui;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nimlib.inprocess.ImEngine;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.club.ClubTestViews;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TeamListActivityTest extends JobTest {

    /** The texts a list shows once laid out. */
    public static List<String> shown(View list) {
        // A RecyclerView binds rows only once measured and laid out; the fixed 1080 by 4000 size
        // leaves room for every row the tests expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ClubTestViews.texts(list);
    }

    /** The view under root that shows the text. */
    static View find(View root, String text) {
        // Depth-first search: the first match in child order wins, and a match needs the whole
        // text, not part of it.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        // Nothing under root shows the text, so callers get null.
        return null;
    }

    /** A team of the given owner and members (users of the group seed), as the stand-in makes them. */
    static String team(String name, int owner, int... members) {
        JsonObject t = new JsonObject();
        t.addProperty("teamName", name);
        t.addProperty("ownerId", owner);
        t.addProperty("clubId", 0);
        t.addProperty("announcement", "");
        server.store.insert("teams", t);
        // The store assigns the numeric id on insert, so the team id can only be formed
        // afterwards; an id of 7 gives t7.
        String teamId = "t" + t.get("id").getAsInt();
        t.addProperty("teamId", teamId);
        // The owner enters the engine only as the creator. Callers repeat the owner among the
        // members when a teamMembers row is needed too, as in team(name, 4005, 4005).
        ImEngine.get().createTeam(teamId, "u" + owner);
        // Each member id gets a server row and an engine membership; an id passed twice is added
        // twice.
        for (int userId : members) {
            JsonObject m = new JsonObject();
            m.addProperty("teamId", teamId);
            m.addProperty("userId", userId);
            server.store.insert("teamMembers", m);
            ImEngine.get().addTeamMember(teamId, "u" + userId);
        }
        return teamId;
    }

    static boolean inTeam(String teamId, int userId) {
        // True when at least one teamMembers row pairs this team with this user.
        return !server.store.where("teamMembers", m -> m.get("teamId").getAsString().equals(teamId)
                && m.get("userId").getAsInt() == userId).isEmpty();
    }

    @Test
    public void listsAllTeamsThenTheTeamsOfATag() throws Exception {
        signIn("13900004006", "123456");
        TeamListActivity a = Robolectric.buildActivity(TeamListActivity.class).setup().get();
        settle(1500);
        View list = a.findViewById(R.id.rv_teams);
        List<String> all = shown(list);
        assertTrue(all.toString(), all.contains("摇滚夜聊") && all.contains("篮球约起"));

        ((View) find(list.findViewById(R.id.rv_tags), "交友").getParent()).performClick();
        settle(1500);
        List<String> friends = shown(list);
        assertTrue(friends.toString(), friends.contains("篮球约起"));
        // The filter must drop teams outside the tag, not only keep the tagged ones.
        assertFalse(friends.toString(), friends.contains("摇滚夜聊"));
    }

    @Test
    public void aClubListsItsTeams() throws Exception {
        signIn("13900004006", "123456");
        ClubTeamActivity a = Robolectric.buildActivity(ClubTeamActivity.class,
                new Intent().putExtra("clubId", "3001").putExtra("clubName", "摇滚俱乐部")).setup().get();
        settle(1500);
        List<String> teams = shown(a.findViewById(R.id.rv_users));
        assertTrue(teams.toString(), teams.contains("摇滚夜聊") && teams.contains("摇滚俱乐部"));
        // A team from outside club 3001 must not appear.
        assertFalse(teams.toString(), teams.contains("篮球约起"));
    }

    @Test
    public void interestingTeamsAreListed() throws Exception {
        signIn("13900004006", "123456");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InerestingTeamFragment f = new InerestingTeamFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the settle and
        // the lookup.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle(1500);
        List<String> teams = shown(f.getView().findViewById(R.id.rv_im));
        assertTrue(teams.toString(), teams.contains("摇滚夜聊") && teams.contains("篮球约起"));
    }
}
