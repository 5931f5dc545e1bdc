/*
 * Serializable wrapper around one list of Urllang entries, which Movie keeps in its vods list; the
 * list is stored and returned as given.
 */
package com.obverex.fanplayer.activities.moves.models;

import java.io.Serializable;
import java.util.List;

public class Videos  implements Serializable {
    private List<Urllang> urllangs;

    public Videos(List<Urllang> urllangs) {
        this.urllangs = urllangs;
    }

    public List<Urllang> getUrllangs() {
        return urllangs;
    }

    public void setUrllangs(List<Urllang> urllangs) {
        this.urllangs = urllangs;
    }
}
