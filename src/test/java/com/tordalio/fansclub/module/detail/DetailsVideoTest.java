/*
 * Robolectric tests of video moments on the detail screen, covering 2004, whose video plays from
 * the server's address, and 2008, a repost whose title opens CommonWebviewActivity. open() builds
 * the detail directly rather than through Screens so the controller is kept in a field, and the
 * @After method can take it through pause, stop and destroy.
 */
package com.tordalio.fansclub.module.detail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.draleno.corelib.webview.CommonWebviewActivity;
import com.jallerex.gvideoplayer.view.GVideoView;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Q1 and O1 on the moment detail: a video plays from the address the server resolves; its title opens the browser. */
@Config(qualifiers = "w360dp-h800dp")
public class DetailsVideoTest extends JobTest {

    private ActivityController<DetailsActivity> detail;

    /** The detail as the feed opens it; closed after the test so its player is released. */
    private DetailsActivity open(int momentId) throws InterruptedException {
        detail = Robolectric.buildActivity(DetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("momentId", momentId).putExtra("fromType", 0)).setup();
        settle(1500);
        return detail.get();
    }

    @After
    public void close() {
        // The order pause, stop, then destroy follows the activity lifecycle, so the player sees
        // each step.
        if (detail != null) detail.pause().stop().destroy();
    }

    @Test
    public void aVideoPlaysFromTheAddressTheServerResolves() throws Exception {
        signIn("13800000001", "123456");
        GVideoView video = open(2004).findViewById(R.id.gvv_video);
        // Playback starts after the address resolves, so the test waits again before checking.
        settle(500);
        assertTrue(video.isPlaying());
        // Once playing, the cover image over the video is hidden.
        assertEquals(View.GONE, video.getCoverIv().getVisibility());
    }

    @Test
    public void aRepostedVideosTitleOpensTheInAppBrowser() throws Exception {
        signIn("13800000001", "123456");
        DetailsActivity a = open(2008);
        Intent browse = Screens.clickStarts(a.findViewById(R.id.tv_publish_info), CommonWebviewActivity.class);
        CommonWebviewActivity web = Screens.open(CommonWebviewActivity.class, browse);
        // The WebView is the second child of the layout's root, found by position, and it must
        // show the reposted moment's link, /web/link/2004.
        WebView page = (WebView) ((ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals(server.baseUrl() + "/web/link/2004", shadowOf(page).getLastLoadedUrl());
    }
}
