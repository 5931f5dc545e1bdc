package com.obverex.fanplayer.adapters;

import android.content.Context;

import com.obverex.fanplayer.models.ChannelModel;

import java.util.List;

/**
 * Channels found by the search dialog, drawn as the channel list draws them.
 */
public class SearchListAdapter extends ChannelListAdapter {

    public SearchListAdapter(Context context, List<ChannelModel> channels) {
        super(context, channels);
    }
}
