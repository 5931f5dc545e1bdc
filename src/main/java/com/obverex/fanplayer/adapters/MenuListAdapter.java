package com.obverex.fanplayer.adapters;

import android.content.Context;

import java.util.List;

/**
 * The channel types of the type dialog; entry 0 is "All". No row is drawn as selected.
 */
public class MenuListAdapter extends CountryListAdapter2 {

    public MenuListAdapter(Context context, List<String> menus) {
        super(context, menus);
        posChannel = -1;
    }
}
