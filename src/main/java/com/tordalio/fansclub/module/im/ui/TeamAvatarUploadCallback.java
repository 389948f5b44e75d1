/*
 * When the business call succeeds, casts its result to AliPicBean and starts a HeadImgUpdateTask
 * with it. That task uploads the first entry of mediaList and sets the team activity's head image
 * URL.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.entity.AliPicBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

import java.util.List;

class TeamAvatarUploadCallback extends BusinessCallback {
    final TeamTalksEditActivity activity;
    /**
     * A raw list that HeadImgUpdateTask reads only at index 0, casting that entry to LocalMedia.
     */
    final List mediaList;

    TeamAvatarUploadCallback(TeamTalksEditActivity activity, BaseView view, List mediaList) {
        super(view);
        this.activity = activity;
        this.mediaList = mediaList;
    }

    @Override
    public void onSuccess(Object obj) {
        final AliPicBean bean = (AliPicBean) obj;
        new HeadImgUpdateTask(this, bean).start();
    }
}
