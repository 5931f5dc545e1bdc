package com.obverex.fanplayer.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class ApiClient {
    /** One client for every call, so that its connections and threads are shared. */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * The ApiService for baseUrl ("scheme://host"); each call passes its full URL. A malformed
     * address arrives as "", and its call then fails in onFailure. Replies are delivered on the
     * main thread.
     */
    public static ApiService getServiceHeaders(String baseUrl) {
        if (baseUrl == null || baseUrl.length() == 0) {
            baseUrl = "http://localhost";
        }
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .client(CLIENT)
                .callbackExecutor(main::post)
                .build()
                .create(ApiService.class);
    }
}
