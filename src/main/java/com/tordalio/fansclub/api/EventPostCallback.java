/*
 * On success, posts a TurnNoticeMsg built from the constructor's code and message to the default
 * EventBus. It then forwards the unparsed reply to the request's BusinessHandler as SUCCESS.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.event.TurnNoticeMsg;
import com.draleno.corelib.business.BusinessHandler;

import org.greenrobot.eventbus.EventBus;

class EventPostCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final int eventCode;
    final String eventMessage;
    final BusinessHandler handler;

    EventPostCallback(ClubRepository owner, BusinessHandler handler, int eventCode, String eventMessage,
                      BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.eventCode = eventCode;
        this.eventMessage = eventMessage;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        // The event is posted before the SUCCESS message is queued and carries no data from the
        // reply.
        EventBus.getDefault().post(new TurnNoticeMsg(eventCode, eventMessage));
        handler.obtainMessage(BusinessHandler.SUCCESS, obj).sendToTarget();
    }
}
