package com.obverex.fanplayer.activities.moves;

import com.obverex.fanplayer.BuildConfig;
import com.obverex.fanplayer.utils.Constants;

public class Apps {
    /**
     * VOD host lists, one for each entry of Constants.URL_HOSTS; ApiMove appends the MAC.
     */
    public static final String[] UpdateHost = {Constants.SERVER + "/vod-hosts?mac=", Constants.SERVER + "/vod-hosts/backup?mac="};

    public static final String versionName = BuildConfig.VERSION_NAME;
}
