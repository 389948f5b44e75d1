/*
 * Handles the reply to a comment-image upload started from DetailsActivity. When that reply is the
 * expected success marker, it posts the comment, so the image upload always finishes before the
 * comment request starts.
 */
package com.tordalio.fansclub.module.detail;

import com.tordalio.fansclub.api.ClubRepository;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.DialogCallback;

class CommentImageUploadCallback extends DialogCallback {
    CommentImageUploadCallback(DetailsActivity detailsActivity, BaseView baseView) {
        super(baseView);
        this.activity = detailsActivity;
    }
    final DetailsActivity activity;
    @Override
    public void onSuccess(Object o) {
        // Once the image is uploaded, send the comment together with its image URL
        if (o.toString().equals("image_update_success")) {
            ClubRepository.getInstance().commentMoment(activity.etDetialComment.getText().toString(),activity.momentId, activity.commendId, activity.updateImgUrl, new CommentSendCallback(this,null));
        }
    }
}
