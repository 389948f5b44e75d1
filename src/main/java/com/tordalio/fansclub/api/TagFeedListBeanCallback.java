/*
 * Decodes a response body as one TagFeedListBean object, not a list, and hands it to the request's
 * BusinessHandler as a SUCCESS message.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.TagFeedListBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class TagFeedListBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    TagFeedListBeanCallback(ClubRepository owner, BusinessHandler handler,
                            BusinessHandler requestHandler) {
        // handler goes to the base class; requestHandler receives the bean.
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        TagFeedListBean bean = JsonUtils.fromJson(obj.toString(), TagFeedListBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
