/*
 * Turns a full URL into a Retrofit builder, then into a TimeZoneService; the builder must come
 * first.
 */
package com.obverex.fanplayer.api.timezone

import android.os.Handler
import android.os.Looper
import java.net.URL
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TimeZoneApi {
    fun getRetrofitBuilder(fullUrl: String = ""): Retrofit.Builder {
        val url = URL(fullUrl)
        // Only the scheme and authority are kept, because Retrofit needs a base URL ending in a
        // slash.
        val baseUrl = url.protocol + "://" + url.authority + "/"

        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(Handler(Looper.getMainLooper())::post)
    }

    fun getTimeZoneService(retrofit: Retrofit.Builder): TimeZoneService {
        return retrofit.build().create(TimeZoneService::class.java)
    }
}
