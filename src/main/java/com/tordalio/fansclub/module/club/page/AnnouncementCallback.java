/*
 * Turns a successful announcement response into a pop-up. onSuccess reads the wrapped
 * AnnouncementBean and hands its title and content to a new GroupAnnouncementDialog, using the
 * club page activity as the dialog's context.
 */
package com.tordalio.fansclub.module.club.page;

import com.tordalio.fansclub.entity.AnnouncementBean;
import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import com.tordalio.fansclub.module.im.ui.dialog.GroupAnnouncementDialog;

import org.jetbrains.annotations.NotNull;

/**
 * Shows the loaded club announcement in a dialog.
 */
class AnnouncementCallback extends BaseCallback<FcBaseBean<AnnouncementBean>> {

    final ClubPageActivity activity;

    AnnouncementCallback(ClubPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<AnnouncementBean> response) {
        AnnouncementBean bean = response.getData();
        GroupAnnouncementDialog dialog = new GroupAnnouncementDialog(activity);
        // A new dialog is built on each success, so each response shows its own dialog.
        dialog.setTitleAndContent(bean.getTitle(), bean.getContent()).show();
    }
}
