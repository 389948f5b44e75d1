/*
 * Permission name constants for push messaging, grouped in the nested Permissions class. Four of
 * the five start with the app package com.tordalio.fansclub, and GETUI_SERVICE ends with it.
 */
package com.tordalio.fansclub;

/**
 * 权限声明字符串常量
 */
public final class PushPermissions {
    public static final class Permissions {
        public static final String PUSH_MESSAGE = "com.tordalio.fansclub.push.permission.MESSAGE";

        public static final String C2D_MESSAGE = "com.tordalio.fansclub.permission.C2D_MESSAGE";

        /**
         * 小米推送
         */
        public static final String MIPUSH_RECEIVE = "com.tordalio.fansclub.permission.MIPUSH_RECEIVE";

        public static final String RECEIVE_MSG = "com.tordalio.fansclub.permission.RECEIVE_MSG";
        public static final String GETUI_SERVICE = "getui.permission.GetuiService.com.tordalio.fansclub";
    }
}
