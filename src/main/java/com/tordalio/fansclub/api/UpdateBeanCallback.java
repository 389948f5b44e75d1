/*
 * Parses a response body into an UpdateBean and posts it to the request's BusinessHandler with the
 * SUCCESS code; errors take the inherited path.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.UpdateBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class UpdateBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    UpdateBeanCallback(ClubRepository owner, BusinessHandler handler,
                       BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        // obj must be non-null, as its toString text is what gets parsed.
        UpdateBean bean = JsonUtils.fromJson(obj.toString(), UpdateBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
