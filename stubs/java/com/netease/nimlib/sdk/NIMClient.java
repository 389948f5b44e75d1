// Stand-in for the NetEase IM SDK's NIMClient: the entry point of the in-process IM. init keeps the
// options and, given stored login info, logs that account in (as the SDK's auto-login does);
// getService hands out the service objects, all backed by com.netease.nimlib.inprocess.ImEngine.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.inprocess.ImEngine;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * The context is ignored in this stub, unlike the SDK's init, which uses it.
     */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        ImEngine.get().init(options, loginInfo);
    }

    public static StatusCode getStatus() {
        return ImEngine.get().getStatus();
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            try {
                java.lang.reflect.Constructor<T> constructor = serviceClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                service = constructor.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no in-process IM service " + serviceClass.getName(), e);
            }
            services.put(serviceClass, service);
        }
        return (T) service;
    }
}
