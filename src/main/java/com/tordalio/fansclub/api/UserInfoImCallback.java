/*
 * Parses a response body into a UserInfoBean, pushes its name and avatar to IMCore when it belongs
 * to the cached "mineBean" user, then sends the bean to the result handler as a SUCCESS message.
 */
package com.tordalio.fansclub.api;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.UserInfoBean;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.draleno.corelib.business.BaseHandler;
import com.draleno.corelib.util.JsonUtils;
import com.draleno.corelib.util.PreferenceHelper;

class UserInfoImCallback extends BaseResponseHandler {
  final BaseHandler handler;
  final ClubRepository owner;

  UserInfoImCallback(ClubRepository repository, BaseHandler parentHandler, BaseHandler resultHandler) {
    super(parentHandler);
    this.owner = repository;
    this.handler = resultHandler;
  }

  @Override
  void handleResponse(Object resp) {
    UserInfoBean bean = JsonUtils.fromJson(resp.toString(), UserInfoBean.class);

    // Keep the IM profile in sync when the fetched user is the signed-in one
    MineBean mBean = (MineBean) PreferenceHelper.getObject("mineBean");
    if (mBean != null) {
      // Users are matched by outId; mBean.getOutId() and bean must both be non-null here, and a
      // mismatch skips the IM update.
      if (mBean.getOutId().equals(bean.getOutId())) {
        IMCore.getInstance().updateUserNameAndAvatar(bean.getUserName(), bean.getHeadImg());
      }
    }

    // The message is sent whether or not the IDs matched.
    this.handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
  }
}
