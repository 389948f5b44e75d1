/*
 * Turns a response body into a SearchGroupBean and delivers it to the request's BusinessHandler
 * under the SUCCESS code; errors take the inherited path.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.SearchGroupBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class SearchGroupBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    /**
     * handler goes to the base class; requestHandler receives the parsed bean.
     */
    SearchGroupBeanCallback(ClubRepository owner, BusinessHandler handler,
                            BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        SearchGroupBean bean = JsonUtils.fromJson(obj.toString(), SearchGroupBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
