package com.obverex.fanplayer.api.timezone

import com.obverex.fanplayer.models.Time
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface TimeZoneService {
    /**
     * Requests fullUrl itself, path and query included.
     */
    @GET
    fun getUnixFromTimeZone(@Url fullUrl: String): Call<Time>
}
