/*
 * Signs in, grants both location permissions and shows the nearby tab. It then checks that the
 * user's latitude reached the store and that the list puts "小明" before "大壮". It also checks that
 * "阿花" is left out and that at least one row shows a text ending in "m".
 */
package com.tordalio.fansclub.module.find;

import android.Manifest;

import com.tordalio.fansclub.entity.NearbyBean;
import com.tordalio.fansclub.module.mine.MineJobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindNearFragmentTest extends MineJobTest {

    @Test
    public void nearbyPeopleNearestFirstFromWhereIAm() throws Exception {
        signIn("13800006002", "123456");
        // The permissions are granted before the fragment is hosted, so any location lookup the
        // visible tab makes is allowed; the latitude check below depends on it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FindNearFragment near = host(new FindNearFragment());
        // The visible hint is set by hand, as a pager would set it, before the wait for loading.
        near.setUserVisibleHint(true);
        settle(1500);
        assertTrue(user(6002).has("latitude"));
        List<String> shown = near.adapter.getItems().stream().map(NearbyBean::getUserName).collect(Collectors.toList());
        // indexOf gives -1 for a missing name, so the first part requires "小明" to be present and
        // the second requires "大壮" to come later; a missing "大壮" (-1) fails the comparison.
        assertTrue(shown.toString(), shown.indexOf("小明") >= 0 && shown.indexOf("小明") < shown.indexOf("大壮"));
        assertFalse(shown.contains("阿花"));
        assertTrue(texts(near.rvNearby).toString(), texts(near.rvNearby).stream().anyMatch(t -> t.endsWith("m")));
    }
}
