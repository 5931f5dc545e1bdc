/*
 * Serializable pairing of a video URL with a subtitle URL and a list of subtitle language strings.
 * The constructor sets them and only the setters change them.
 */
package com.obverex.fanplayer.activities.moves.models;

import java.io.Serializable;
import java.util.List;

public class Urllang implements Serializable {
   private String urlVideo;
   private String urlsub;
   private List<String> langSub;

    public Urllang(String urlVideo, String urlsub, List<String> langSub ) {
        this.urlVideo = urlVideo;
        this.urlsub = urlsub;
        this.langSub = langSub;
    }

    public String getUrlVideo() {
        return urlVideo;
    }

    public void setUrlVideo(String urlVideo) {
        this.urlVideo = urlVideo;
    }

    public String getUrlsub() {
        return urlsub;
    }

    public void setUrlsub(String urlsub) {
        this.urlsub = urlsub;
    }

    /**
     * The accessor names use langSubs while the field is langSub; both refer to the same stored
     * list.
     */
    public List<String> getlangSubs() { return langSub;  }

    public void setlangSubs(List<String> langSub  ) {
        this.langSub = langSub;
    }
}
