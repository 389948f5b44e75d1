/*
 * Parses a response body as a JSON array of NearbyBean and hands the resulting list to the
 * request's BusinessHandler in a SUCCESS message; errors take the inherited path.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.NearbyBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

import java.util.List;

class NearbyListCallback2 extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    NearbyListCallback2(ClubRepository owner, BusinessHandler handler,
                        BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        // obj's string form is parsed, so a null obj fails before sending.
        List<NearbyBean> beans = JsonUtils.fromJsonList(obj.toString(), NearbyBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, beans).sendToTarget();
    }
}
