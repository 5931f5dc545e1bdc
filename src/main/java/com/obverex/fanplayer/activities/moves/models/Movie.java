/*
 * Serializable record of one title: identifiers, display text, two poster values, a URL, an
 * optional subtitle value, and nested lists of Videos and language strings. Every field is a
 * String or a List, set once by the single constructor and then read or replaced through getters
 * and setters with no checks. For an instance to serialize, the lists passed in must be
 * serializable implementations; Videos and the Urllang items it holds both implement Serializable.
 */
package com.obverex.fanplayer.activities.moves.models;

import java.io.Serializable;
import java.util.List;

public class Movie  implements Serializable {
    private String movie_id;
    private String movie_name;
    private String rating;
    private String genre;
    private String release_date;
    private String dnm;
    private String pfx;
    private String description;
    private String movie_poster;
    private String movie_poster2;
    private String movie_url;
    /**
     * These null initializers never last, because the only constructor assigns all three fields
     * from its arguments; a null here can only come from a null argument.
     */
    private String movie_subtitle = null;
    private List<Videos> vods =null;
    private List<String> languegs =null;

    /**
     * Parameters follow field order exactly. With fourteen positional strings and lists, swapping
     * two adjacent String arguments still compiles, so callers must match this order.
     */
    public Movie(String movie_id, String movie_name, String rating, String genre, String release_date, String dnm, String pfx, String description, String movie_poster, String movie_poster2, String movie_url, String movie_subtitle, List<Videos> vods, List<String> languegs) {
        this.movie_id = movie_id;
        this.movie_name = movie_name;
        this.rating = rating;
        this.genre = genre;
        this.release_date = release_date;
        this.dnm = dnm;
        this.pfx = pfx;
        this.description = description;
        this.movie_poster = movie_poster;
        this.movie_poster2 = movie_poster2;
        this.movie_url = movie_url;
        this.movie_subtitle = movie_subtitle;
        this.vods = vods;
        this.languegs = languegs;
    }

    /**
     * Returns the stored list itself, so edits made through it change this Movie.
     */
    public List<String> getLanguegs() {
        return languegs;
    }

    public void setLanguegs(List<String> languegs) {
        this.languegs = languegs;
    }

    public String getMovie_id() {
        return movie_id;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public String getMovie_name() {
        return movie_name;
    }

    public void setMovie_name(String movie_name) {
        this.movie_name = movie_name;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public String getDnm() {
        return dnm;
    }

    public void setDnm(String dnm) {
        this.dnm = dnm;
    }

    public String getPfx() {
        return pfx;
    }

    public void setPfx(String pfx) {
        this.pfx = pfx;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMovie_poster() {
        return movie_poster;
    }

    public void setMovie_poster(String movie_poster) {
        this.movie_poster = movie_poster;
    }

    public String getMovie_poster2() {
        return movie_poster2;
    }

    public void setMovie_poster2(String movie_poster2) {
        this.movie_poster2 = movie_poster2;
    }

    public String getMovie_url() {
        return movie_url;
    }

    public void setMovie_url(String movie_url) {
        this.movie_url = movie_url;
    }

    public String getMovie_subtitle() {
        return movie_subtitle;
    }

    public void setMovie_subtitle(String movie_subtitle) {
        this.movie_subtitle = movie_subtitle;
    }

    /**
     * Returns null when the constructor or setVods received null, so callers that iterate it
     * should check first.
     */
    public List<Videos> getVods() {
        return vods;
    }

    public void setVods(List<Videos> vods) {
        this.vods = vods;
    }
}
