/*
 * Converts a response body into an IndexBlockBean and hands it to the result handler in a SUCCESS
 * message.
 */
package com.tordalio.fansclub.api;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.IndexBlockBean;
import com.draleno.corelib.business.BaseHandler;
import com.draleno.corelib.util.JsonUtils;

class IndexBlockCallback extends BaseResponseHandler {
  final BaseHandler handler;
  final ClubRepository owner;

  /**
   * parentHandler goes to the base class; resultHandler is stored as handler and receives the
   * parsed bean in handleResponse.
   */
  IndexBlockCallback(ClubRepository repository, BaseHandler parentHandler, BaseHandler resultHandler) {
    super(parentHandler);
    this.owner = repository;
    this.handler = resultHandler;
  }

  @Override
  void handleResponse(Object response) {
    IndexBlockBean bean = JsonUtils.fromJson(response.toString(), IndexBlockBean.class);
    this.handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
  }
}
