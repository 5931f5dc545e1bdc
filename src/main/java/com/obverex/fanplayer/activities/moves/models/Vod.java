/*
 * One section's genres and content languages, held as the two lists given to the constructor; the
 * getters return those same lists, so edits through them change this object.
 */
package com.obverex.fanplayer.activities.moves.models;

import java.io.Serializable;
import java.util.List;

/**
 * A section's genres and content languages.
 */
public class Vod implements Serializable {
    private List<Genre> genre;
    private List<Content> content;

    public Vod(List<Genre> genre, List<Content> content) {
        this.genre = genre;
        this.content = content;
    }

    public List<Genre> getGenre() {
        return genre;
    }

    public List<Content> getContent() {
        return content;
    }
}
