/*
 * Carries exactly one of two user forms: each constructor stores its argument and sets the other
 * field to null, so listeners test which field is non-null.
 */
package com.tordalio.fansclub.event;

import com.tordalio.fansclub.entity.RoomBean;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class ChannelUserEvent {

    public final RoomBean.RoomChannelUserBean channelUser;

    public final NimUserInfo user;

    public ChannelUserEvent(NimUserInfo user) {
        this.user = user;
        channelUser = null;
    }

    public ChannelUserEvent(RoomBean.RoomChannelUserBean channelUser) {
        this.channelUser = channelUser;
        user = null;
    }
}
