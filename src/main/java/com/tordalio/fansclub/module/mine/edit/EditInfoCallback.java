/*
 * Last step of the save chain: once the refreshed user info arrives and the base callback has
 * handled it, it broadcasts the "EDIT" event, pushes the new name and head image to the IM layer
 * and closes the edit screen.
 */
package com.tordalio.fansclub.module.mine.edit;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.http.retrofit.mine.MineInfoCallback;
import com.tordalio.fansclub.module.im.core.IMCore;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;

class EditInfoCallback extends MineInfoCallback {

    final ProfileSubmitCallback owner;

    EditInfoCallback(ProfileSubmitCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<MineBean> fcBaseBean) {
        super.onSuccess(fcBaseBean);
        EventBus.getDefault().post("EDIT");
        IMCore.getInstance().updateUserNameAndAvatar(owner.owner.activity.putBean.getUserName(), owner.owner.activity.putBean.getHeadImg());
        owner.owner.activity.finish();
    }
}
