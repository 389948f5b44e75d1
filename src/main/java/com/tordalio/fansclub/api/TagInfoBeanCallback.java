/*
 * Builds a TagInfoBean from a response body and delivers it to the request's BusinessHandler in a
 * SUCCESS message, with errors left to BaseResponseHandler.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.TagInfoBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class TagInfoBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    TagInfoBeanCallback(ClubRepository owner, BusinessHandler handler,
                        BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        // Parses obj's string form, so a null obj fails before sending.
        TagInfoBean bean = JsonUtils.fromJson(obj.toString(), TagInfoBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
