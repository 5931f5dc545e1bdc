package com.obverex.fanplayer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obverex.fanplayer.R;

import java.util.List;

/**
 * The channel types of the type dialog; entry 0 is "All".
 */
public class MenuListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<String> menus;

    public MenuListAdapter(Context context, List<String> menus) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.menus = menus;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int i) {
        return menus.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_menu, viewGroup, false);
        }
        TextView txt_name = (TextView) view.findViewById(R.id.txt_channel);
        txt_name.setText("" + menus.get(i));
        return view;
    }
}
