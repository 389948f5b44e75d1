/*
 * Waits for the upload step's message. When the message reads "image_update_success", it sends
 * updateTeam with the team id, club id, name, types, role text and both image URLs, all read from
 * the activity at that moment. Success closes the activity; on failure the base handling runs and
 * isSave is set back to true.
 */
package com.tordalio.fansclub.module.im.ui;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.api.ClubRepository;

/**
 * Result handler for EditGroupTalksActivity; on "image_update_success" it sends the team's edited
 * fields, as CreateGroupTalksImageListener sends a new team's.
 */
class EditGroupTalksHandler extends BusinessHandler {
    final EditGroupTalksActivity activity;

    EditGroupTalksHandler(EditGroupTalksActivity activity, BaseView baseView) {
        super(baseView);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Object o) {
        // Any other message is ignored; o must not be null, because toString is called on it.
        if (o.toString().equals("image_update_success")) {
            // The field values are read when the message arrives, so the request carries the
            // activity's state as it is at that moment.
            ClubRepository.getInstance().updateTeam(activity.teamId, String.valueOf(activity.clubId), activity.etTalksName.getText().toString(),
                    activity.talksType, activity.type, activity.etTalksRole.getText().toString(), activity.headImgUrl, activity.bgImgUrl,
                    new BusinessCallback(null) {
                @Override
                public void onSuccess(Object result) {
                    activity.finish();
                }

                @Override
                protected void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    // Setting isSave back to true after a failed update lets the activity try the
                    // save again.
                    activity.isSave = true;
                }
            });
        }
    }
}
