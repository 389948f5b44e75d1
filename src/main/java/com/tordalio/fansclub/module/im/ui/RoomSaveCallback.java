/*
 * Runs after an earlier step succeeds and decides how to save a chat room. It creates the room,
 * updates it, or just closes CreatePartyActivity when an edit changed nothing. The Boolean result
 * is not read.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;

class RoomSaveCallback extends ResultCallback<Boolean> {
    final CreatePartyActivity activity;

    final boolean isEdit;
    final String roomId,title,originalTitle;
    final int originalColorType;

    RoomSaveCallback(CreatePartyActivity activity, final boolean isEdit, final String title, final String originalTitle, final int originalColorType, final String roomId) {
        this.activity = activity;
        this.isEdit = isEdit;
        this.title = title;
        this.originalTitle = originalTitle;
        this.originalColorType = originalColorType;
        this.roomId = roomId;
    }

    @Override
    public void onSuccess(Boolean result) {
        if (isEdit) {
            // Compares against the activity's colorType as it is now. For example, the same title
            // with colorType changed from 1 to 2 still sends updateChatRoom. title must be
            // non-null on this path.
            if (title.equals(originalTitle)&&originalColorType==activity.colorType)  {
                activity.finish();
            } else {
                RetrofitManager.getApiService().updateChatRoom(roomId, title, activity.colorType).enqueue(new EditRoomCallback(this));
            }
        } else {
            RetrofitManager.getApiService().createChatRoom(title, activity.colorType).enqueue(new CreateRoomCallback(this));
        }
    }

}
