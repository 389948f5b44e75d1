/*
 * Sends HTTP requests through HttpUtils and routes the replies to a BaseResponseHandler. The
 * blocking getters read a response string and pass it to dispatchResult. dispatchResult turns
 * empty, malformed and error replies into handleError codes and gives the "data" field to
 * handleResponse. The queued senders wrap the handler in a per-verb callback and pass it, with the
 * request id, to HttpUtils.
 */
package com.tordalio.fansclub.api;

import android.text.TextUtils;

import com.draleno.corelib.http.HttpUtils;
import com.draleno.corelib.util.SafeJsonUtils;

import java.util.Map;

import org.json.JSONObject;

public class ApiRequest {

    public static void getRequestParsed(String url, BaseResponseHandler handler,
                                        Map<String, String> queryParams) {

        // Starts empty so that a failed request still reaches dispatchResult and is reported as
        // error code 1, instead of leaving the handler uncalled.
        String responseString = "";
        try {
            responseString = HttpUtils.requestString(url, queryParams);
        } catch (Exception e) {
            // Any exception from requestString is swallowed here, so the caller learns of it only
            // through the code 1 error.
            e.printStackTrace();
        }
        dispatchResult(responseString, handler);
    }

    public static void sendPostRequest(String url, int requestId,
                                       BaseResponseHandler handler, Map<String, String> queryParams) {

        PostQueueResultCallback postQueueCallback = new PostQueueResultCallback(handler);
        queryParams = prepareParams(queryParams);
        HttpUtils.post(url, requestId, postQueueCallback, queryParams);
    }

    public static void sendPutRequest(String url, int requestId,
                                      BaseResponseHandler handler, Map<String, String> queryParams) {

        PostQueueListener postQueueCallbackB = new PostQueueListener(handler);
        queryParams = prepareParams(queryParams);
        HttpUtils.put(url, requestId, postQueueCallbackB, queryParams);
    }

    public static void sendRequest(String url, int requestId,
                                   BaseResponseHandler handler, Map<String, String> queryParams) {

        PostQueueCallback postQueueCallback = new PostQueueCallback(handler);
        queryParams = prepareParams(queryParams);
        HttpUtils.request(url, requestId, postQueueCallback, queryParams);
    }

    public static void sendDeleteRequest(String url, int requestId,
                                         BaseResponseHandler handler, Map<String, String> queryParams) {

        PostQueueCallback postQueueCallback = new PostQueueCallback(handler);
        queryParams = prepareParams(queryParams);
        HttpUtils.delete(url, requestId, postQueueCallback, queryParams);
    }

    public static void sendRequestAsync(String url, int requestId,
                                        BaseResponseHandler handler, Map<String, String> queryParams) {
        // Unlike the other queued senders, this one skips prepareParams and passes queryParams as
        // given.
        GetQueueCallback getQueueCallback = new GetQueueCallback(handler);
        HttpUtils.requestAsync(url, requestId, getQueueCallback, queryParams);
    }

    public static void sendGetRequest(String url, BaseResponseHandler handler,
                                      Map<String, String> queryParams) {
        // A url that cannot be parsed makes getString return null, which dispatchResult reports as
        // the empty-data error (code 1); other runtime exceptions still reach the caller.
        String responseString = HttpUtils.getString(url, queryParams);
        dispatchResult(responseString, handler);
    }

    /**
     * 1.判断json异常 2.判断数据为空 ..等公共错误
     */
    static void dispatchResult(String responseString, BaseResponseHandler handler){
        // Null or empty input stops here with code 1, including the empty string that
        // getRequestParsed leaves after a failure.
        if (TextUtils.isEmpty(responseString)){
            handler.handleError(1, "接口数据为空");
            return;
        }
        JSONObject response = SafeJsonUtils.parseJsonObject(responseString);
        // A null parse result is reported as -1 with the raw reply appended; for input "abc" the
        // message ends in abc.
        if (response == null){
            handler.handleError(-1, "接口数据返回不正确." + responseString);
            return;
        }
        String errorMessage = SafeJsonUtils.getString(response, "errmsg");
        try {
            // JSONObject.getInt throws when errcode is absent or not numeric, which lands in the
            // catch below as a -1 error, so a reply must carry errcode to reach handleResponse.
            int errCode = response.getInt("errcode");
            // Only 409, 400 and 500 count as failures: 409 is reported under the remapped code
            // 2001 and the other two unchanged. Any other errcode, for example 0 or 404, falls
            // through to handleResponse.
            if (errCode == 409) {
                handler.handleError(2001, errorMessage);
                return ;
            }
            if (errCode == 400) {
                handler.handleError(400, errorMessage);
                return;
            }
            if (errCode == 500) {
                handler.handleError(500, errorMessage);
                return;
            }

        } catch (Exception e) {
            handler.handleError(-1,"服务器出小差了!");
            e.printStackTrace();
            return;
        }
        // Handlers receive the "data" field as a string, not as a JSON object, and parse it
        // themselves.
        handler.handleResponse(SafeJsonUtils.getString(response,"data"));
    }

    public static void sendJsonRequest(String requestUrl, int requestId,
                                       BaseResponseHandler handler, JSONObject json) {

        // Sends the JSON object as the request body instead of a parameter map, and its reply goes
        // to a PostQueueTextCallback around the handler.
        HttpUtils.postJson(requestUrl, requestId, "",
				new PostQueueTextCallback(handler), json);

    }

    /**
     * Returns the given parameters unchanged.
     */
    private static Map<String, String> prepareParams(Map<String, String> queryParams) {
        return queryParams;
    }

}
