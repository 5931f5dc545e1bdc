package com.obverex.fanplayer.models;

import java.io.Serializable;

/**
 * One entry of the host list: the address to ask next.
 */
public class online_tv implements Serializable {
    String host;

    public String getHost() {
        return host;
    }
}
