/*
 * One Retrofit GET to a per-call URL, sending mid as the CLIENT-MATCH-V2 header and returning the
 * raw body.
 */
package com.obverex.fanplayer.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface ApiService {
    @GET
    Call<ResponseBody> geturl(@Url String url, @Header("CLIENT-MATCH-V2") String mid);
}
