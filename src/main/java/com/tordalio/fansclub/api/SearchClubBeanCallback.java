/*
 * Decodes a response body into a SearchClubBean and posts it to the request's BusinessHandler as a
 * SUCCESS message; handleError comes from BaseResponseHandler.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.SearchClubBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class SearchClubBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    SearchClubBeanCallback(ClubRepository owner, BusinessHandler handler,
                           BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        // Parses obj's string form, so a null obj fails before sending.
        SearchClubBean bean = JsonUtils.fromJson(obj.toString(), SearchClubBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
