package com.obverex.fanplayer.api.timezone

import java.net.URL
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TimeZoneApi {
    fun getRetrofitBuilder(fullUrl: String = ""): Retrofit.Builder {
        val url = URL(fullUrl)
        val baseUrl = url.protocol + "://" + url.host + "/"

        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
    }

    fun getTimeZoneService(retrofit: Retrofit.Builder): TimeZoneService {
        return retrofit.build().create(TimeZoneService::class.java)
    }
}
