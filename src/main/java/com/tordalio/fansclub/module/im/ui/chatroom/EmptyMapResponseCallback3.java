/*
 * Accepts a response whose body is a string-to-string map and does nothing with it on success;
 * failures get only the handling BaseCallback itself provides.
 */
package com.tordalio.fansclub.module.im.ui.chatroom;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * The activity reference is stored but not read by any code here.
 */
class EmptyMapResponseCallback3 extends BaseCallback<FcBaseBean<HashMap<String, String>>> {
    final ChatRoomActivity activity;

    EmptyMapResponseCallback3(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<HashMap<String, String>> stringStringHashMapFcBaseBean) {

    }
}
