/*
 * Parses the result's string form into a ResouseBean with JsonUtils and posts it as SUCCESS to
 * resultCallback. Errors go through the inherited handleError to the separate callback given to
 * the superclass.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.ResouseBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class ResouseBeanHandler extends BaseResponseHandler {
    final ClubRepository router;
    final BusinessHandler resultCallback;

    ResouseBeanHandler(ClubRepository router, BusinessHandler callback, BusinessHandler resultCallback) {
        super(callback);
        this.router = router;
        this.resultCallback = resultCallback;
    }

    @Override
    void handleResponse(Object result) {
        ResouseBean data = JsonUtils.fromJson(result.toString(), ResouseBean.class);
        resultCallback.obtainMessage(BusinessHandler.SUCCESS, data).sendToTarget();
    }
}
