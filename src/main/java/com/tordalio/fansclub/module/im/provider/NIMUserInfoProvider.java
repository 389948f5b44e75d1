/*
 * Supplies the NIM SDK's UserInfoProvider hooks from one shared instance. The instance lives in an
 * enum holder, so it is built once, on the first getInstance call, and JVM class initialisation
 * keeps that thread-safe. The private constructor blocks other copies. Each of the three lookups
 * returns null.
 */
package com.tordalio.fansclub.module.im.provider;

import android.graphics.Bitmap;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class NIMUserInfoProvider implements UserInfoProvider {

    public static NIMUserInfoProvider getInstance() {
        return Instance.INSTANCE.instance;
    }

    private enum Instance {
        INSTANCE;
        private NIMUserInfoProvider instance;

        Instance() {
            instance = new NIMUserInfoProvider();
        }
    }

    private NIMUserInfoProvider() {
    }

    @Override
    public UserInfo getUserInfo(String account) {
        return null;
    }

    @Override
    public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionTypeEnum, String s) {
        return null;
    }

    @Override
    public String getDisplayNameForMessageNotifier(String s, String s1, SessionTypeEnum sessionTypeEnum) {
        return null;
    }
}
