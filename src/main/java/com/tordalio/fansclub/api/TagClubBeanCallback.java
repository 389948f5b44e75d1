/*
 * Turns a response body into a TagClubBean and posts it to the request's BusinessHandler under
 * SUCCESS; errors follow BaseResponseHandler.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.TagClubBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class TagClubBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    TagClubBeanCallback(ClubRepository owner, BusinessHandler handler,
                        BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        // obj's toString text is the JSON parsed here, so obj must be non-null.
        TagClubBean bean = JsonUtils.fromJson(obj.toString(), TagClubBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
