/*
 * Sends the raw reply object, without decoding, to the request's BusinessHandler as SUCCESS;
 * handleError is left to BaseResponseHandler.
 */
package com.tordalio.fansclub.api;

import com.draleno.corelib.business.BusinessHandler;

class RawForwardCallbackC extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    RawForwardCallbackC(ClubRepository owner, BusinessHandler handler,
                        BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        // The payload keeps whatever type obj had, since nothing converts it here.
        handler.obtainMessage(BusinessHandler.SUCCESS, obj).sendToTarget();
    }
}
