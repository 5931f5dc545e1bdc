package com.obverex.fanplayer.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class ApiClient {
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
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .client(client)
                .callbackExecutor(main::post)
                .build()
                .create(ApiService.class);
    }
}
