// Stands in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss), which is not served: the store
// refused a request. None of the fields is ever null.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {

    private final String errorCode;
    private final String requestId;
    private final String hostId;
    private final String rawMessage;

    /**
     * Unlike the SDK, this has no getStatusCode; the status appears only in the message.
     */
    public ServiceException(int statusCode, String errorCode, String requestId, String hostId, String rawMessage) {
        super("OSS refused the request: HTTP " + statusCode + ", " + errorCode);
        this.errorCode = errorCode;
        this.requestId = requestId;
        this.hostId = hostId;
        this.rawMessage = rawMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getHostId() {
        return hostId;
    }

    public String getRawMessage() {
        return rawMessage;
    }
}
