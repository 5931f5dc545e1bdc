/*
 * Builds a fresh Retrofit service on each call for one Time request.
 */
package com.obverex.fanplayer.api.timezone

import com.obverex.fanplayer.models.Time
import retrofit2.Call

object TimeZone {
    fun getTimeZone(fullUrl: String): Call<Time> {
        val retrofit = TimeZoneApi.getRetrofitBuilder(fullUrl)
        val service = TimeZoneApi.getTimeZoneService(retrofit)

        // Returned unstarted; the caller must execute or enqueue it.
        return service.getUnixFromTimeZone(fullUrl)
    }
}
