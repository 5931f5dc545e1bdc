package com.obverex.fanplayer.api.timezone

import com.obverex.fanplayer.models.Time
import retrofit2.Call
import retrofit2.http.GET

interface TimeZoneService {
    /**
     * The leading slash requests the host root, so fullUrl's path is never used.
     */
    @GET("/")
    fun getUnixFromTimeZone(): Call<Time>
}
