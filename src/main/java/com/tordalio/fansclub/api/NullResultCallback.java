/*
 * Reports success without a payload: each response produces a SUCCESS message to the result
 * handler whose obj is null.
 */
package com.tordalio.fansclub.api;

import com.draleno.corelib.business.BaseHandler;
import com.draleno.corelib.business.BusinessHandler;

class NullResultCallback extends BaseResponseHandler {
  final BaseHandler handler;
  final ClubRepository owner;

  NullResultCallback(ClubRepository repository, BaseHandler parentHandler, BaseHandler resultHandler) {
    super(parentHandler);
    this.owner = repository;
    this.handler = resultHandler;
  }

  @Override
  void handleResponse(Object resp) {
    // resp is never touched, so its content, even null, does not change the message.
    this.handler.obtainMessage(BusinessHandler.SUCCESS, null).sendToTarget();
  }
}
