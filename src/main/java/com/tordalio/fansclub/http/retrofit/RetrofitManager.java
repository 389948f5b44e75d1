/*
 * Builds the app's single OkHttp client, Retrofit instance and ApiService implementation once, on
 * first use, and hands out that ApiService. Every request passes first through a lambda that adds
 * the stored token, the RequestTag headers and Accept: application/json. It then passes through
 * the logging interceptor, which is set to NONE.
 */
package com.tordalio.fansclub.http.retrofit;

import android.text.TextUtils;

import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.constant.AppConfig;
import com.draleno.corelib.http.RequestTag;
import com.draleno.corelib.util.PreferenceHelper;

import java.io.File;
import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 统一的 Retrofit 管理
 */

public class RetrofitManager {

    /**
     * Enum-held singleton: the JVM creates the manager once, thread-safely, the first time
     * getInstance runs, and the constructor needs FcApp's context to exist by then.
     */
    private enum Instance {
        INSTANCE;

        RetrofitManager mRetrofitManager = new RetrofitManager();
    }

    /**
     * 获取ApiService
     */
    public static ApiService getApiService() {
        return getInstance().getService();
    }

    private Retrofit retrofit;

    private ApiService apiService;

    public static RetrofitManager getInstance() {
        return Instance.INSTANCE.mRetrofitManager;
    }

    /**
     * 获取ApiService
     */
    private ApiService getService() {
        return apiService;
    }

    private RetrofitManager() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        File cacheFile = new File(FcApp.getAppContext().getCacheDir(), HttpConfig.CACHE_NAME);

        Cache cache = new Cache(cacheFile, HttpConfig.CACHE_SIZE);

        // Interceptors run in the order added, so the logger sees the token header that the lambda
        // adds; Proxy.NO_PROXY makes requests ignore any system proxy.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(HttpConfig.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(HttpConfig.READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(HttpConfig.WRITE_TIMEOUT, TimeUnit.SECONDS)
                .cache((Cache)null) // 不启用缓存
                .proxy(Proxy.NO_PROXY)
                .addInterceptor((Interceptor) chain -> {
                    Request.Builder builder1 = chain.request().newBuilder();
                    // The token is read on every request, so a login, or the 409 logout in
                    // BaseCallback, takes effect without rebuilding the client; an empty token
                    // sends no header.
                    String token = PreferenceHelper.get("token", "").toString();

                    if (!TextUtils.isEmpty(token)) {
                        builder1.addHeader("token", token);
                    }

                    // addHeader appends, so a tag whose name matches a header already set is sent
                    // twice rather than replaced.
                    for (Map.Entry<String, String> entry : RequestTag.getTags().entrySet()) {
                        builder1.addHeader(entry.getKey(), entry.getValue());
                    }
                    return chain.proceed(builder1.addHeader("Accept", "application/json")
                            .build());
                })
                .addInterceptor(loggingInterceptor);

        // Relative paths in ApiService resolve against AppConfig.API_BASE_URL, which Retrofit
        // requires to end with a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.API_BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(ApiService.class);
    }
}
