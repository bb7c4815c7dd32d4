/*
 * Builds, once at class load, the shared HTTP setup and JSON converter. It makes two OkHttp
 * builders that share the same Chucker and logging interceptors and 30-second connect, read and
 * write timeouts; only the first also adds the auth header. It also makes a Gson instance that
 * skips transient fields. The static block reads MyApp.getInstance(), so the application object
 * must exist before this class is first touched.
 */
package com.ralrazo.astrology.data.network;

import android.content.pm.ApplicationInfo;

import com.ralrazo.astrology.utils.AppHelper;
import com.ralrazo.astrology.utils.MyApp;

import java.util.concurrent.TimeUnit;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.chuckerteam.chucker.api.RetentionManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class NetworkConfig {

    /**
     * Builder for authenticated calls: OkHttp runs application interceptors in the order added, so
     * Chucker and the logger see each request after the auth header interceptor has handled it.
     */
    public static final OkHttpClient.Builder httpClientBuilder;
    /**
     * Same chain and timeouts as httpClientBuilder, minus the auth header interceptor.
     */
    public static final OkHttpClient.Builder plainClientBuilder;
    public static final Gson gson;

    static {
        AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor();
        AppHelper appHelper = MyApp.helper;
        RetentionManager.Period level = RetentionManager.Period.ONE_HOUR;
        // One Chucker instance, bound to the application context, is added to both builders.
        ChuckerInterceptor chuckerInterceptor = new ChuckerInterceptor(MyApp.getInstance());
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs full request and response bodies, so it is only enabled in debuggable builds.
        boolean debuggable = (MyApp.getInstance().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        interceptor.level(debuggable ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .addInterceptor(authHeaderInterceptor)
                .addInterceptor(chuckerInterceptor)
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder = okHttpBuilder;

        OkHttpClient.Builder okHttpBuilder2 = new OkHttpClient.Builder()
                .addInterceptor(chuckerInterceptor)
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        plainClientBuilder = okHttpBuilder2;

        // Exclude fields with the transient modifier (128) from serialization
        GsonBuilder gsonBuilder = new GsonBuilder();
        int[] modifiers = {128};
        gsonBuilder.excludeFieldsWithModifiers(modifiers);
        gson = gsonBuilder.create();
    }

}
