/*
 * Forwards a successful reply object unchanged, without parsing, to the request's BusinessHandler
 * as a SUCCESS message; errors follow BaseResponseHandler.
 */
package com.tordalio.fansclub.api;

import com.draleno.corelib.business.BusinessHandler;

class RawForwardCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    RawForwardCallback(ClubRepository owner, BusinessHandler handler,
                       BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        // Any object, including null, is passed through as the message payload.
        handler.obtainMessage(BusinessHandler.SUCCESS, obj).sendToTarget();
    }
}
