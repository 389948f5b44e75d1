/*
 * Maps a response body onto a TagUserBean and sends it to the request's BusinessHandler as
 * SUCCESS; handleError is inherited from BaseResponseHandler.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.TagUserBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class TagUserBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    TagUserBeanCallback(ClubRepository owner, BusinessHandler handler,
                        BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        TagUserBean bean = JsonUtils.fromJson(obj.toString(), TagUserBean.class);
        // The target is requestHandler from the constructor, not the handler given to super.
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
