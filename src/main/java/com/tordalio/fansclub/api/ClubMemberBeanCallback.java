/*
 * Maps a response body onto a ClubMemberBean through JsonUtils and hands the bean to the request's
 * BusinessHandler in a SUCCESS message; handleError comes from BaseResponseHandler unchanged.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.ClubMemberBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class ClubMemberBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    ClubMemberBeanCallback(ClubRepository owner, BusinessHandler handler,
                           BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        // Parses obj's string form, so a null obj fails before any message is sent.
        ClubMemberBean bean = JsonUtils.fromJson(obj.toString(), ClubMemberBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
