package com.obverex.fanplayer.adapters;

import android.content.Context;

import java.util.List;

/**
 * The episodes of one season. The row at the focus, the episode picked, is drawn as selected.
 */
public class EpesodesListAdapter extends CountryListAdapter2 {

    public EpesodesListAdapter(Context context, List<String> episodes) {
        super(context, episodes);
    }

    public void setPosFocus(int posFoucs) {
        setPosChannel(posFoucs);
    }
}
