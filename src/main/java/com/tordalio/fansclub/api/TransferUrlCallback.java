/*
 * Checks a response body for an error code and, only if none is found, parses it into a
 * TransferUrlBean and sends it to the result handler as a SUCCESS message.
 */
package com.tordalio.fansclub.api;

import android.text.TextUtils;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.TransferUrlBean;
import com.draleno.corelib.business.BaseHandler;
import com.draleno.corelib.util.JsonUtils;
import com.draleno.corelib.util.SafeJsonUtils;

class TransferUrlCallback extends BaseResponseHandler {
  final BaseHandler handler;
  final ClubRepository owner;

  TransferUrlCallback(ClubRepository repository, BaseHandler parentHandler, BaseHandler resultHandler) {
    super(parentHandler);
    this.owner = repository;
    this.handler = resultHandler;
  }

  @Override
  void handleResponse(Object response) {
    // A response carrying an error code is dropped without notifying the handler
    if (!TextUtils.isEmpty(SafeJsonUtils.getString(SafeJsonUtils.parseJsonObject(response.toString()), "errcode"))) {
      return;
    }

    // This is reached only when errcode reads as null or empty; the same text is then parsed
    // again, this time into the bean, so the body is read twice.
    TransferUrlBean bean = JsonUtils.fromJson(response.toString(), TransferUrlBean.class);
    this.handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
  }
}
