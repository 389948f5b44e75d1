/*
 * Applies the club info response to ClubPageActivity. When the club has no logo, the page closes.
 * Otherwise it records the announcement state, shows the notice icons, and opens the announcement
 * when readAnnouncement is 1. It then puts the club feed fragment in fl_club_page, sets the
 * autoplay tag and renders the header through showClubPage.
 */
package com.tordalio.fansclub.module.club.page;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.club.feed.ClubSelectedFragment;
import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * Fills the club page with the loaded club info, or closes it if the club does not exist.
 */
class ClubInfoCallback extends BaseCallback<FcBaseBean<ClubListBean>> {

    final ClubPageActivity activity;

    ClubInfoCallback(ClubPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<ClubListBean> response) {
        final ClubListBean bean = response.getData();
        // A null logo is the sign that the club does not exist. The page finishes and none of the
        // later steps run.
        if (null == bean.getClubLogo()) {
            //俱乐部不存在
            activity.showToast("俱乐部不存在");
            activity.finish();
            return;
        }
        // Stored so that NoticeClickListener can later check for an announcement; only the value 1
        // shows both icons.
        activity.hasClubNotice = bean.getHasAnnouncement();
        if (bean.getHasAnnouncement() == 1) {
            activity.ivClubNotice.setVisibility(View.VISIBLE);
            activity.ivClubNotice1.setVisibility(View.VISIBLE);

        }

        if (bean.getReadAnnouncement() == 1) {
            activity.getClubNotice();
        }
        //列表添加帖子列表进入标签
        activity.playTAGs = new ArrayList<>();
        activity.playTAGs.add("ClubTopicListFragment");
        // The club's feed (its featured moments) fills the page's container.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_club_page, ClubSelectedFragment.newInstance(bean.getClubId())).commit();
        activity.setAutoPlayTag("ClubTopicListFragment");
        activity.showClubPage(bean);
    }
}
