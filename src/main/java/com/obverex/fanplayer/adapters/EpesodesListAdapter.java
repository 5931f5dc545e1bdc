package com.obverex.fanplayer.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverex.fanplayer.R;

import java.util.List;

/**
 * The episodes of one season. The row at posFoucs, the episode picked, is drawn as selected.
 */
public class EpesodesListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<String> episodes;
    int posFoucs = 0;

    public EpesodesListAdapter(Context context, List<String> episodes) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.episodes = episodes;
    }

    @Override
    public int getCount() {
        return episodes.size();
    }

    @Override
    public Object getItem(int i) {
        return episodes.get(i);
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
        LinearLayout main_lay = (LinearLayout) view.findViewById(R.id.main_lay);
        TextView txt_name = (TextView) view.findViewById(R.id.txt_channel);
        txt_name.setText("" + episodes.get(i));
        if (posFoucs == i) {
            main_lay.setBackgroundResource(R.drawable.sel_selected_moves);
            txt_name.setTypeface(null, Typeface.BOLD);
        } else {
            main_lay.setBackgroundResource(R.drawable.sel_channel2);
            txt_name.setTypeface(null, Typeface.NORMAL);
        }
        return view;
    }

    public void setPosFocus(int posFoucs) {
        this.posFoucs = posFoucs;
        notifyDataSetChanged();
    }
}
