/*
 * Response callback that holds a cid and the DemoIntentService that built it. On success it logs
 * the returned userId next to that cid.
 */
package com.tordalio.fansclub;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import java.util.HashMap;

class PushIdCallback extends BaseCallback<FcBaseBean<HashMap<String, String>>> {
    final String cid;
    final DemoIntentService service;

    PushIdCallback(DemoIntentService service, String cid) {
        this.service = service;
        this.cid = cid;
    }

    @Override
    public void onSuccess(@org.jetbrains.annotations.NotNull FcBaseBean<HashMap<String, String>> bean) {
        // Logs only when the data map has a userId key, and it logs at error level under a fixed
        // tag.
        if(bean.getData().containsKey("userId")) {
            com.draleno.corelib.util.Logger.error("GetuiSdkDemo","set push Id by User:" + bean.getData().get("userId") +",cid:"+ cid);
        }
    }
}
