package com.obverex.fanplayer.utils;

import android.os.Build;

import com.obverex.fanplayer.activities.moves.models.Vods;

import java.util.List;

public class Constants {
    /**
     * The provider's server. The setting fanplayer.server points it elsewhere; by default it is
     * this machine.
     */
    public static final String SERVER = System.getProperty("fanplayer.server", "http://127.0.0.1:8088");

    /**
     * Live-TV host lists, tried in turn when one fails.
     */
    public static final String[] URL_HOSTS = {SERVER + "/hosts", SERVER + "/hosts/backup"};

    /**
     * The movies, series and kids sections loaded by ApiMove, shared with its activities.
     */
    public static List<Vods> vods;

    public static String getAndroidVersion() {
        return "" + Build.VERSION.SDK_INT;
    }
}
