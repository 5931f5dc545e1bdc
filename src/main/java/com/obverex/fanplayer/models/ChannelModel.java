package com.obverex.fanplayer.models;

import java.io.Serializable;

/**
 * A live channel as the server lists it. The stream is channel_url + prefix; additional is "1"
 * when the prefix comes encrypted. sub is the index of the channel's sub-language (0 for none).
 * id is set by the search to the channel's index in the list it was found in.
 */
public class ChannelModel implements Serializable {
    String channel_name;
    String type;
    String additional;
    String prefix;
    String channel_url;
    int order;
    int sub;
    int id;
    public String timeShift;
    boolean fav_1;

    public String getChannel_name() {
        return channel_name;
    }

    public String getType() {
        return type;
    }

    public String getAdditional() {
        return additional;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getChannel_url() {
        return channel_url;
    }

    public int getOrder() {
        return order;
    }

    public int getSub() {
        return sub;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isFav_1() {
        return fav_1;
    }

    public void setFav_1(boolean fav_1) {
        this.fav_1 = fav_1;
    }
}
