/*
 * Parses a response body into a UserInfoBean and posts it to the result handler as a SUCCESS
 * message.
 */
package com.tordalio.fansclub.api;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.UserInfoBean;
import com.draleno.corelib.business.BaseHandler;
import com.draleno.corelib.util.JsonUtils;

class UserInfoCallback extends BaseResponseHandler {
  final BaseHandler handler;
  final ClubRepository owner;

  UserInfoCallback(ClubRepository repository, BaseHandler parentHandler, BaseHandler resultHandler) {
    super(parentHandler);
    this.owner = repository;
    this.handler = resultHandler;
  }

  @Override
  void handleResponse(Object response) {
    // Unlike UserInfoImCallback, this consults no cached profile; the bean goes straight to
    // handler.
    UserInfoBean bean = JsonUtils.fromJson(response.toString(), UserInfoBean.class);
    this.handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
  }
}
