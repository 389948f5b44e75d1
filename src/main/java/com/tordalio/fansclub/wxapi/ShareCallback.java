/*
 * Receives the outcome of one WeChat share: success, user cancel, or an error message.
 */
package com.tordalio.fansclub.wxapi;

public interface ShareCallback {

    void onError(String msg);

    void onCancel();

    void onSuccess();

}
