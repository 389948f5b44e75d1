/*
 * Parses a response body into a list of ClubCategoryBean and hands the list to the result handler
 * as a SUCCESS message.
 */
package com.tordalio.fansclub.api;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.ClubCategoryBean;
import com.draleno.corelib.business.BaseHandler;
import com.draleno.corelib.util.JsonUtils;

import java.util.List;

class ClubCategoryListCallback extends BaseResponseHandler {
  final BaseHandler handler;
  final ClubRepository owner;

  ClubCategoryListCallback(ClubRepository repository, BaseHandler parentHandler, BaseHandler resultHandler) {
    super(parentHandler);
    this.owner = repository;
    this.handler = resultHandler;
  }

  @Override
  void handleResponse(Object response) {
    // fromJsonList reads the body as a JSON list, and the whole list travels as one message obj.
    List<ClubCategoryBean> list = JsonUtils.fromJsonList(response.toString(), ClubCategoryBean.class);
    this.handler.obtainMessage(BusinessHandler.SUCCESS, list).sendToTarget();
  }
}
