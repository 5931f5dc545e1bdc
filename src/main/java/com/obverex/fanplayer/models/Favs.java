package com.obverex.fanplayer.models;

import java.util.List;

/**
 * The favourite channels, by their order text, as saved in the preferences.
 */
public class Favs {
    List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
