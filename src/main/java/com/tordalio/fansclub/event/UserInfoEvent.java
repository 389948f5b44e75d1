/*
 * Immutable event carrying one UserInfoBean, stored by reference as passed.
 */
package com.tordalio.fansclub.event;

import com.tordalio.fansclub.entity.UserInfoBean;

public class UserInfoEvent {

    public final UserInfoBean userInfo;

    public UserInfoEvent(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
