/*
 * Parses a response body into a list of NearbyBean and delivers the list to the result handler as
 * a SUCCESS message.
 */
package com.tordalio.fansclub.api;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.NearbyBean;
import com.draleno.corelib.business.BaseHandler;
import com.draleno.corelib.util.JsonUtils;

import java.util.List;

class NearbyListCallback extends BaseResponseHandler {
  final BaseHandler handler;
  final ClubRepository owner;

  NearbyListCallback(ClubRepository repository, BaseHandler parentHandler, BaseHandler resultHandler) {
    super(parentHandler);
    this.owner = repository;
    this.handler = resultHandler;
  }

  @Override
  void handleResponse(Object response) {
    // fromJsonList parses the body as a JSON list, and the resulting List is sent as the message
    // obj.
    List<NearbyBean> list = JsonUtils.fromJsonList(response.toString(), NearbyBean.class);
    this.handler.obtainMessage(BusinessHandler.SUCCESS, list).sendToTarget();
  }
}
