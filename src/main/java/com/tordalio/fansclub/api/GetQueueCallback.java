package com.tordalio.fansclub.api;

import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.http.interf.TextListener;
import com.draleno.corelib.util.Logger;

/**
 * Logs the GET response with its task id, then passes it to ApiRequest.dispatchResult; any exception
 * becomes error 1002.
 */
class GetQueueCallback implements TextListener {

    final BaseResponseHandler handler;

    GetQueueCallback(BaseResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onText(int taskId, String result) {
        Logger.error("getQueue--> " + taskId, result);
        ApiRequest.dispatchResult(result, handler);
    }

    @Override
    public void onException(int taskId, Exception e) {
        handler.handleError(BusinessHandler.CODE_NETWORK_ERROR, "网络请求失败");
    }
}
