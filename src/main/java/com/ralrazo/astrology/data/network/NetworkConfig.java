package com.ralrazo.astrology.data.network;

import com.ralrazo.astrology.utils.AppHelper;
import com.ralrazo.astrology.utils.MyApp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class NetworkConfig {

    /**
     * Client builder for calls that need the auth header; AuthHeaderInterceptor runs first, so the
     * header is already present when the logging interceptors see the request.
     */
    public static final OkHttpClient.Builder httpClientBuilder;
    public static final OkHttpClient.Builder plainClientBuilder;
    public static final com.google.gson.m gson;

    static {
        AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor();
        AppHelper appHelper = MyApp.appHelper;
        // level is assigned but never passed to the chucker interceptor.
        com.chuckerteam.chucker.api.b level = com.chuckerteam.chucker.api.b.ONE_HOUR;
        com.chuckerteam.chucker.api.a_2 chuckerInterceptor = new com.chuckerteam.chucker.api.a_2();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(null, 1, null);
        // BODY logs full request and response bodies, so tokens and personal data reach the log.
        interceptor.level(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .addInterceptor(authHeaderInterceptor)
                .addInterceptor(chuckerInterceptor)
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder = okHttpBuilder;

        // Same chain and 30 second timeouts, but without the auth header, for calls that must go
        // out unauthenticated.
        OkHttpClient.Builder okHttpBuilder2 = new OkHttpClient.Builder()
                .addInterceptor(chuckerInterceptor)
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        plainClientBuilder = okHttpBuilder2;

        // Exclude fields with the transient modifier (128) from serialization
        com.google.gson.n gsonBuilder = new com.google.gson.n();
        // 128 is java.lang.reflect.Modifier.TRANSIENT; setting it alone replaces the default mask,
        // so static fields get serialized too.
        int[] modifiers = {128};
        // The excluder is cloned and put back rather than changed in place, so the builder's
        // original excluder stays untouched.
        com.google.gson.internal.f excluder = gsonBuilder.a.clone();
        excluder.a = modifiers[0];
        gsonBuilder.a = excluder;
        gson = gsonBuilder.a();
    }

}
