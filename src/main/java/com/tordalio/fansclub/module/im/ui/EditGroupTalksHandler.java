package com.tordalio.fansclub.module.im.ui;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessHandler;

/**
 * Result handler for EditGroupTalksActivity: receives the "image_update_success" message of the
 * image upload, which the team edit screens do not act on, like CreateGroupTalksImageListener.
 */
class EditGroupTalksHandler extends BusinessHandler {
    final EditGroupTalksActivity activity;

    EditGroupTalksHandler(EditGroupTalksActivity activity, BaseView baseView) {
        super(baseView);
        this.activity = activity;
    }
}
