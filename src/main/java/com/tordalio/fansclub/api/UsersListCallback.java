/*
 * Parses a response body as a JSON array of UsersBean and delivers the list to the request's
 * BusinessHandler as a SUCCESS message; errors follow BaseResponseHandler.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.UsersBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

import java.util.List;

class UsersListCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    UsersListCallback(ClubRepository owner, BusinessHandler handler,
                      BusinessHandler requestHandler) {
        // handler serves the base class, while requestHandler receives the list.
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        List<UsersBean> beans = JsonUtils.fromJsonList(obj.toString(), UsersBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, beans).sendToTarget();
    }
}
