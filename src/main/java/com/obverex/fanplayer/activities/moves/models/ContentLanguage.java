/*
 * Plain data holder that groups three Movie lists with string fields for id, app, language and two
 * continuation values, next and nextgenre. It has no logic of its own. The constructor sets each
 * field, and each field has a getter and setter. The lists are stored as passed, so a change made
 * through a getter is seen by every holder of the same list.
 */
package com.obverex.fanplayer.activities.moves.models;

import java.util.List;

public class ContentLanguage {
    private String id;
    private String next;
    private String nextgenre;
    private String app;
    private String language;
    private List<Movie> contentMoves ;
    private List<Movie> serchMoves ;
    private List<Movie> genreMoves ;

    /**
     * nextgenre is the last parameter even though it sits beside next among the fields, so callers
     * must pass it after the three lists.
     */
    public ContentLanguage(String id, String next, String app, String language, List<Movie> contentMoves, List<Movie> serchMoves, List<Movie> genreMoves, String nextgenre) {

        this.id = id;
        this.next = next;
        this.nextgenre = nextgenre;
        this.app = app;
        this.language = language;
        this.contentMoves = contentMoves;
        this.serchMoves = serchMoves;
        this.genreMoves = genreMoves;
    }

    public String getNextgenre() {
        return nextgenre;
    }

    public void setNextgenre(String nextgenre) {
        this.nextgenre = nextgenre;
    }

    public List<Movie> getSerchMoves() {
        return serchMoves;
    }

    public void setSerchMoves(List<Movie> serchMoves) {
        this.serchMoves = serchMoves;
    }

    public List<Movie> getGenreMoves() {
        return genreMoves;
    }

    public void setGenreMoves(List<Movie> genreMoves) {
        this.genreMoves = genreMoves;
    }

    public List<Movie> getContentMoves() {
        return contentMoves;
    }

    public void setContentMoves(List<Movie> contentMoves) {
        this.contentMoves = contentMoves;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
