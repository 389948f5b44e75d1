/*
 * Parses a response body into a SearchInfoBean and sends it to the request's BusinessHandler in a
 * SUCCESS message, leaving errors to BaseResponseHandler.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.SearchInfoBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class SearchInfoBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    SearchInfoBeanCallback(ClubRepository owner, BusinessHandler handler,
                           BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        // obj must be non-null, since its toString text is the JSON being parsed.
        SearchInfoBean bean = JsonUtils.fromJson(obj.toString(), SearchInfoBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
