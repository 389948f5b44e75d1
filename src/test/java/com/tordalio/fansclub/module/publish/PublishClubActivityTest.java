/*
 * Checks that reposting a moment from inside the app takes the club-picker route. The analysis
 * screen labels the source as an in-app repost, and its next button opens PublishClubActivity
 * instead of the final screen. Picking a club from the first tab's list opens the final publish
 * screen for that club. The saved moment carries both the club id and the reposted moment's id.
 */
package com.tordalio.fansclub.module.publish;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.detail.Screens;
import com.tordalio.fansclub.module.publish.transfer.TransferAnalysisActivity;
import com.tordalio.fansclub.module.publish.transfer.TransferCopyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

@Config(qualifiers = "w360dp-h800dp")
public class PublishClubActivityTest extends JobTest {

    @Test
    public void repostAMomentIntoAClubPickedFromMyClubs() throws Exception {
        signIn("13800000001", "123456");
        TransferCopyActivity copy = Screens.open(TransferCopyActivity.class, new Intent(RuntimeEnvironment.getApplication(), TransferCopyActivity.class));
        ((EditText) copy.findViewById(R.id.et_transfer_url)).setText(server.baseUrl() + "/web/moment/2006");
        copy.findViewById(R.id.tv_next).performClick();
        TransferAnalysisActivity analysis = Screens.open(TransferAnalysisActivity.class, Screens.awaitStarted(TransferAnalysisActivity.class));
        assertEquals("站内转发", ((TextView) analysis.findViewById(R.id.et_transfer_from)).getText().toString());
        // Only an inequality is checked: any label other than the external-link label 下一步 marks
        // the club-picker path.
        assertNotEquals("下一步", ((TextView) analysis.findViewById(R.id.tv_next)).getText().toString());

        PublishClubActivity clubs = Screens.open(PublishClubActivity.class, Screens.clickStarts(analysis.findViewById(R.id.tv_next), PublishClubActivity.class));
        // mFragments index 0 is taken as the user's own clubs. The row to click is found by the
        // club name it shows.
        ViewGroup mine = clubs.mFragments.get(0).getView().findViewById(R.id.lrv_publish_club_list);
        Intent toPublish = Screens.clickStarts(Screens.rowWith(mine, "绿茵球迷会"), PublishLastActivity.class);
        PublishLastActivity publish = Screens.open(PublishLastActivity.class, toPublish);
        assertEquals("绿茵球迷会", publish.tvPublishGroup.getText().toString());
        publish.etPublishThink.setText("野球也精彩");
        publish.tvPublish.performClick();
        JsonObject m = Screens.awaitRecord(server, "moments", o -> o.get("content").getAsString().equals("野球也精彩"));
        assertNotNull(m);
        assertEquals(2001, m.get("clubId").getAsInt());
        // The link keeps the source moment id 2006 beside its URL, which is written with the
        // literal {server} prefix.
        assertEquals(2006, m.getAsJsonObject("link").get("momentId").getAsInt());
        assertEquals("{server}/web/moment/2006", m.getAsJsonObject("link").get("url").getAsString());
    }
}
