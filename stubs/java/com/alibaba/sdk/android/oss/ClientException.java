// Stands in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss), which is not served: a failure
// on the client side (file unreadable, no connection), as opposed to an answer from the store.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
