/*
 * Mirrors the switch into CreateGroupTalksActivity's type field: checked writes 1 and unchecked
 * writes 0, overwriting the field on every toggle.
 */
package com.tordalio.fansclub.module.im.ui;

import com.suke.widget.SwitchButton;

class GroupTalksSwitchListener implements SwitchButton.OnCheckedChangeListener {

    final CreateGroupTalksActivity activity;

    GroupTalksSwitchListener(CreateGroupTalksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            activity.type = 1;
        } else {
            activity.type = 0;
        }
    }
}
