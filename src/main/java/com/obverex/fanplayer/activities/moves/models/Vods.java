/*
 * Serializable holder of a Vod object plus a name, a URL and an icon URL string. The constructor
 * sets all four, and each has a getter and setter.
 */
package com.obverex.fanplayer.activities.moves.models;

import java.io.Serializable;

public class Vods  implements Serializable {
    /**
     * The constructor replaces this null initializer, so the field is null only when null was
     * passed; readers of getVod should allow for that.
     */
    private Vod vod =null;
    private String nameVod;
    private String urlVod;
    private String urlVodicone;

    public Vods(Vod vod, String nameVod, String urlVod, String urlVodicone) {
        this.vod = vod;
        this.nameVod = nameVod;
        this.urlVod = urlVod;
        this.urlVodicone = urlVodicone;
    }

    public Vod getVod() {
        return vod;
    }

    public void setVod(Vod vod) {
        this.vod = vod;
    }

    public String getNameVod() {
        return nameVod;
    }

    public void setNameVod(String nameVod) {
        this.nameVod = nameVod;
    }

    public String getUrlVod() {
        return urlVod;
    }

    public void setUrlVod(String urlVod) {
        this.urlVod = urlVod;
    }

    public String getUrlVodicone() {
        return urlVodicone;
    }

    public void setUrlVodicone(String urlVodicone) {
        this.urlVodicone = urlVodicone;
    }
}
