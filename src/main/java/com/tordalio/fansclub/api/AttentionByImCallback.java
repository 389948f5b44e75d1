/*
 * Converts a response body into an AttentionByImBean and forwards it, as a SUCCESS message, to the
 * handler supplied as resultHandler.
 */
package com.tordalio.fansclub.api;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.AttentionByImBean;
import com.draleno.corelib.business.BaseHandler;
import com.draleno.corelib.util.JsonUtils;

class AttentionByImCallback extends BaseResponseHandler {
  final BaseHandler handler;
  final ClubRepository owner;

  /**
   * parentHandler is handed to BaseResponseHandler, while resultHandler receives the parsed
   * result; the repository is kept in owner.
   */
  AttentionByImCallback(ClubRepository repository, BaseHandler parentHandler, BaseHandler resultHandler) {
    super(parentHandler);
    this.owner = repository;
    this.handler = resultHandler;
  }

  @Override
  void handleResponse(Object response) {
    AttentionByImBean bean = JsonUtils.fromJson(response.toString(), AttentionByImBean.class);
    this.handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
  }
}
