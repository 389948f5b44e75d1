/*
 * Relays each response to the result handler untouched, as the obj of a SUCCESS message.
 */
package com.tordalio.fansclub.api;

import com.draleno.corelib.business.BaseHandler;
import com.draleno.corelib.business.BusinessHandler;

class RawDataCallback extends BaseResponseHandler {
  final BaseHandler handler;
  final ClubRepository owner;

  /**
   * parentHandler is given to the base class; resultHandler, kept as handler, gets the forwarded
   * response.
   */
  RawDataCallback(ClubRepository repository, BaseHandler parentHandler, BaseHandler resultHandler) {
    super(parentHandler);
    this.owner = repository;
    this.handler = resultHandler;
  }

  @Override
  void handleResponse(Object response) {
    this.handler.obtainMessage(BusinessHandler.SUCCESS, response).sendToTarget();
  }
}
