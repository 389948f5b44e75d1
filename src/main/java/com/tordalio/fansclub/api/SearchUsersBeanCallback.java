/*
 * Decodes a response body into one SearchUsersBean object and posts it to the request's
 * BusinessHandler as a SUCCESS message; errors follow BaseResponseHandler.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.SearchUsersBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class SearchUsersBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    /**
     * The first handler serves the base class; requestHandler gets the success message.
     */
    SearchUsersBeanCallback(ClubRepository owner, BusinessHandler handler,
                            BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        SearchUsersBean bean = JsonUtils.fromJson(obj.toString(), SearchUsersBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
