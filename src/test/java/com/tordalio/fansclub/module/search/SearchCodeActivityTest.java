/*
 * Checks the code search screen. The start row appears only while there is input and names the
 * group chat to enter. The known code 3001 opens a dialog showing that chat's name, while the
 * unknown code 9999 shows the empty view. Clearing the input hides both the start row and the
 * empty view.
 */
package com.tordalio.fansclub.module.search;

import android.app.Dialog;
import android.view.View;

import com.tordalio.fansclub.JobTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.tordalio.fansclub.module.club.ClubTestViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchCodeActivityTest extends JobTest {

    @Test
    public void aGroupChatsCodeOpensItAndAnUnknownCodeShowsNone() throws Exception {
        signIn("13900003001", "123456");
        SearchCodeActivity search = Robolectric.buildActivity(SearchCodeActivity.class).setup().get();
        assertEquals(View.GONE, search.rlStart.getVisibility());
        search.etInput.setText("3001");
        assertEquals(View.VISIBLE, search.rlStart.getVisibility());
        assertEquals("进入群聊“3001”", search.tvHint.getText().toString());
        search.rlStart.performClick();
        settle(2000);
        // The opened chat is checked through the latest dialog, not through a started activity.
        Dialog chat = ShadowDialog.getLatestDialog();
        assertTrue(chat.isShowing());
        assertTrue(texts(chat.getWindow().getDecorView()).contains("摇滚乐迷群"));

        search.etInput.setText("9999");
        search.rlStart.performClick();
        settle(2000);
        assertEquals(View.VISIBLE, search.llNone.getVisibility());
        search.etInput.setText("");
        assertEquals(View.GONE, search.rlStart.getVisibility());
        assertEquals(View.GONE, search.llNone.getVisibility());
    }
}
