/*
 * Builds a SearchTagsBean from a response body and hands it to the request's BusinessHandler as
 * SUCCESS; handleError is inherited from BaseResponseHandler.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.SearchTagsBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class SearchTagsBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    SearchTagsBeanCallback(ClubRepository owner, BusinessHandler handler,
                           BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        SearchTagsBean bean = JsonUtils.fromJson(obj.toString(), SearchTagsBean.class);
        // Sent to requestHandler, the third constructor argument, not to the handler passed to
        // super.
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
