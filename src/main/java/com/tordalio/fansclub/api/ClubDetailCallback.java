/*
 * Parses a response body into a ClubBean and posts it to the result handler as a SUCCESS message.
 */
package com.tordalio.fansclub.api;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.ClubBean;
import com.draleno.corelib.business.BaseHandler;
import com.draleno.corelib.util.JsonUtils;

class ClubDetailCallback extends BaseResponseHandler {
  final BaseHandler handler;
  final ClubRepository owner;

  ClubDetailCallback(ClubRepository repository, BaseHandler parentHandler, BaseHandler resultHandler) {
    super(parentHandler);
    this.owner = repository;
    this.handler = resultHandler;
  }

  @Override
  void handleResponse(Object response) {
    // This uses the same bean type as ClubCallback; the body is read via toString(), so response
    // must not be null.
    ClubBean bean = JsonUtils.fromJson(response.toString(), ClubBean.class);
    this.handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
  }
}
