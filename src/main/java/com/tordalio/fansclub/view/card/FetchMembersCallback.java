/*
 * Receives the member-number response that RoomInfoCallback requests for a live room with no
 * users; onSuccess has an empty body and parentCallback is only stored.
 */
package com.tordalio.fansclub.view.card;

import android.support.annotation.NonNull;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import java.util.HashMap;

class FetchMembersCallback extends BaseCallback<FcBaseBean<HashMap<String, String>>> {
    final RoomInfoCallback parentCallback;

    FetchMembersCallback(RoomInfoCallback roomInfoCallback) {
        this.parentCallback = roomInfoCallback;
    }

    @Override
    public void onSuccess(@NonNull FcBaseBean<HashMap<String, String>> callback) {
    }
}
