/*
 * Copies the group permission switch into the activity's type field on each toggle: 1 when
 * checked, 0 when unchecked.
 */
package com.tordalio.fansclub.module.im.ui;

import com.suke.widget.SwitchButton;

/**
 * 群聊权限开关监听接口
 */
class GroupTypeSwitchListener implements SwitchButton.OnCheckedChangeListener {
    final EditGroupTalksActivity activity;

    GroupTypeSwitchListener(EditGroupTalksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (isChecked)
            activity.type = 1;
        else
            activity.type = 0;
    }
}
