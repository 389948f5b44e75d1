/*
 * Parses a response body into a list of AdBean and delivers it to the result handler in a SUCCESS
 * message.
 */
package com.tordalio.fansclub.api;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.AdBean;
import com.draleno.corelib.business.BaseHandler;
import com.draleno.corelib.util.JsonUtils;

import java.util.List;

class AdListCallback extends BaseResponseHandler {
  final BaseHandler handler;
  final ClubRepository owner;

  AdListCallback(ClubRepository repository, BaseHandler parentHandler, BaseHandler resultHandler) {
    super(parentHandler);
    this.owner = repository;
    this.handler = resultHandler;
  }

  @Override
  void handleResponse(Object response) {
    // Because of toString(), response must be non-null; the text is parsed as a JSON list, not as
    // a single object.
    List<AdBean> list = JsonUtils.fromJsonList(response.toString(), AdBean.class);
    this.handler.obtainMessage(BusinessHandler.SUCCESS, list).sendToTarget();
  }
}
