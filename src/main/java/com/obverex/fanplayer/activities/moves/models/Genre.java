/*
 * A VOD section's genre: its id and display name as the server sends them; only the name can be
 * changed after construction.
 */
package com.obverex.fanplayer.activities.moves.models;

import java.io.Serializable;

public class Genre implements Serializable {
    private String genre_id;
    private String genre_name;

    public Genre(String genre_id, String genre_name) {
        this.genre_id = genre_id;
        this.genre_name = genre_name;
    }

    public String getGenre_id() {
        return genre_id;
    }

    public String getGenre_name() {
        return genre_name;
    }

    public void setGenre_name(String genre_name) {
        this.genre_name = genre_name;
    }
}
