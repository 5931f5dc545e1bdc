package com.obverex.fanplayer.models;

import java.io.Serializable;
import java.util.List;

/**
 * A sub-language of a category. Its channels are filled by Api.getDataChannels from the channels
 * whose sub names this entry's index.
 */
public class SubLanguage implements Serializable {
    String language_name;
    String flag;
    int id;
    List<ChannelModel> channels;

    public SubLanguage(String language_name, String flag, int id, List<ChannelModel> channels) {
        this.language_name = language_name;
        this.flag = flag;
        this.id = id;
        this.channels = channels;
    }

    public String getLanguage_name() {
        return language_name;
    }

    public String getFlag() {
        return flag;
    }

    public List<ChannelModel> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelModel> channels) {
        this.channels = channels;
    }
}
