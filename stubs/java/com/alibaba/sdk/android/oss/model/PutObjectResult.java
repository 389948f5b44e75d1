// Stands in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss), which is not served: what the
// store answered to an upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {

    private final String eTag;
    private final String requestId;

    public PutObjectResult(String eTag, String requestId) {
        this.eTag = eTag;
        this.requestId = requestId;
    }

    /** The stored object's entity tag: the hex MD5 of its bytes unless the store named one. */
    public String getETag() {
        return eTag;
    }

    public String getRequestId() {
        return requestId;
    }
}
