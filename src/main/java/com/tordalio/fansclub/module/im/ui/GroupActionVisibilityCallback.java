/*
 * Shows the action bar when the reported count is above zero, and hides it at zero or below.
 */
package com.tordalio.fansclub.module.im.ui;

import android.view.View;

import com.tordalio.fansclub.base.ResultCallback;

/**
 * 根据数量控制操作栏显示
 */
class GroupActionVisibilityCallback extends ResultCallback<Integer> {
    final NIMGroupManagerActivity activity;

    GroupActionVisibilityCallback(NIMGroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer integer) {
        // Visibility is only set when it would change, so repeated counts leave the view alone.
        if (integer <= 0&&activity.flAction.getVisibility() != View.GONE) {
            activity.flAction.setVisibility(View.GONE);
        }
        if (integer > 0&&activity.flAction.getVisibility() != View.VISIBLE) {
            activity.flAction.setVisibility(View.VISIBLE);
        }
    }
}
