/*
 * Turns a response body into a FindGroupChatBean and sends it to the result handler as a SUCCESS
 * message.
 */
package com.tordalio.fansclub.api;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.FindGroupChatBean;
import com.draleno.corelib.business.BaseHandler;
import com.draleno.corelib.util.JsonUtils;

class FindGroupChatSecondCallback extends BaseResponseHandler {
  final BaseHandler handler;
  final ClubRepository owner;

  FindGroupChatSecondCallback(ClubRepository repository, BaseHandler parentHandler, BaseHandler resultHandler) {
    super(parentHandler);
    this.owner = repository;
    this.handler = resultHandler;
  }

  @Override
  void handleResponse(Object response) {
    FindGroupChatBean bean = JsonUtils.fromJson(response.toString(), FindGroupChatBean.class);
    // Each response produces one message: obtainMessage builds it with SUCCESS and the bean, and
    // sendToTarget dispatches it to handler.
    this.handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
  }
}
