/*
 * Posts the result object unchanged as SUCCESS to resultCallback, with no parsing. Errors go
 * through the inherited handleError to the callback passed to the superclass.
 */
package com.tordalio.fansclub.api;

import com.draleno.corelib.business.BusinessHandler;

class ObjectPassThroughHandler extends BaseResponseHandler {
    final ClubRepository router;
    final BusinessHandler resultCallback;

    ObjectPassThroughHandler(ClubRepository router, BusinessHandler callback, BusinessHandler resultCallback) {
        super(callback);
        this.router = router;
        this.resultCallback = resultCallback;
    }

    @Override
    void handleResponse(Object result) {
        resultCallback.obtainMessage(BusinessHandler.SUCCESS, result).sendToTarget();
    }
}
