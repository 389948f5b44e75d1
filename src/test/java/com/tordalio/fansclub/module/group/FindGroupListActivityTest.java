/*
 * Opens the find-groups screen as a signed-in user and checks the first batch: it is not empty,
 * has at most five groups, and holds none the user belongs to. The adapter is then cleared and the
 * change control tapped, which must load another batch that is not empty. Tapping a row must start
 * the group page with that row's group id.
 */
package com.tordalio.fansclub.module.group;

import android.content.Intent;
import android.view.ViewGroup;

import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.GroupListBean;
import com.tordalio.fansclub.module.club.ClubTestViews;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FindGroupListActivityTest extends JobTest {

    @Test
    public void discoversGroupsTheUserIsNotInAndAnotherBatchOnTap() throws Exception {
        signIn("13900004002", "123456");
        FindGroupListActivity find = Robolectric.buildActivity(FindGroupListActivity.class).setup().get();
        settle(1500);
        assertFalse(find.mAdapter.getData().isEmpty());
        assertTrue(find.mAdapter.getData().size() <= 5);
        for (GroupListBean.ListBean g : find.mAdapter.getData()) {
            assertFalse(GroupPageActivityTest.member(g.getGroupId(), 4002));
        }

        // Clearing first means the next non-empty check proves the tap loaded data, not that the
        // old batch was left in place.
        find.mAdapter.clearData();
        find.findViewById(R.id.srl_change_list).performClick();
        settle(1500);
        assertFalse(find.mAdapter.getData().isEmpty());

        String name = find.mAdapter.getData().get(0).getGroupName();
        int groupId = find.mAdapter.getData().get(0).getGroupId();
        ViewGroup list = find.findViewById(R.id.rv_group_list_find);
        // The list is laid out at a fixed size so that its rows exist as children for row() to
        // search.
        list.layout(0, 0, 1080, 1920);
        ClubTestViews.row(list, name).performClick();
        Intent page = nextStarted();
        assertEquals(GroupPageActivity.class.getName(), page.getComponent().getClassName());
        // The id is read as a long extra; the int groupId is widened for the comparison.
        assertEquals(groupId, page.getLongExtra("groupId", 0));
    }
}
