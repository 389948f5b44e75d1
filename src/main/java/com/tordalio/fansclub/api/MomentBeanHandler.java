/*
 * Parses the result's string form into a MomentBean with JsonUtils and posts it as SUCCESS to
 * resultCallback. Errors go through the inherited handleError to the separate callback given to
 * the superclass.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.MomentBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class MomentBeanHandler extends BaseResponseHandler {
    final ClubRepository router;
    final BusinessHandler resultCallback;

    MomentBeanHandler(ClubRepository router, BusinessHandler callback, BusinessHandler resultCallback) {
        super(callback);
        this.router = router;
        this.resultCallback = resultCallback;
    }

    @Override
    void handleResponse(Object result) {
        MomentBean data = JsonUtils.fromJson(result.toString(), MomentBean.class);
        resultCallback.obtainMessage(BusinessHandler.SUCCESS, data).sendToTarget();
    }
}
