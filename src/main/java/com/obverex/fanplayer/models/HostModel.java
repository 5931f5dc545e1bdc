/*
 * Pairs two sections of the same online_tv type, read from the JSON keys "online_tv" and "vod";
 * getOnline_tv and setOnline_tv access the field named onlinetv.
 */
package com.obverex.fanplayer.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HostModel implements Serializable {
    @SerializedName("online_tv")
    online_tv onlinetv;
    @SerializedName("vod")
    online_tv vod;

    public HostModel(online_tv onlinetv, online_tv vod) {
        this.onlinetv = onlinetv;
        this.vod = vod;
    }

    public online_tv getVod() {
        return vod;
    }

    public void setVod(online_tv vod) {
        this.vod = vod;
    }

    public online_tv getOnline_tv() {
        return onlinetv;
    }

    public void setOnline_tv(online_tv onlinetv) {
        this.onlinetv = onlinetv;
    }
}
