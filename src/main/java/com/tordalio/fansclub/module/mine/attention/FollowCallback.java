/*
 * Completes a follow request from one adapter row. On success it hides that row's button and
 * copies the server's isFollow into the row's UsersBean, so later binds of the row follow the
 * returned value.
 */
package com.tordalio.fansclub.module.mine.attention;

import android.view.View;

import com.tordalio.fansclub.entity.FollowBean;
import com.tordalio.fansclub.entity.UsersBean;
import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.ResponseCallback;

class FollowCallback extends ResponseCallback {
    final AttentionAdapter adapter;
    final ShadowRelativeLayout layout;
    final UsersBean bean;

    FollowCallback(AttentionAdapter adapter, BaseView baseView, ShadowRelativeLayout layout, UsersBean bean) {
        super(baseView);
        this.adapter = adapter;
        this.layout = layout;
        this.bean = bean;
    }

    @Override
    public void onSuccess(Object data) {
        FollowBean followBean = (FollowBean) data;
        // INVISIBLE keeps the row's layout space, unlike the GONE used by bindData for rows
        // that are already followed.
        layout.setVisibility(View.INVISIBLE);
        // This matters because bindData decides the button's visibility from isFollow every time
        // the row is rebound.
        bean.setIsFollow(followBean.getIsFollow());
    }
}
