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
import com.obverex.fanplayer.models.ChannelModel;

import java.util.List;

/**
 * Channels found by the search dialog, each with its number in the list it was found in (its id,
 * counted from 1).
 */
public class SearchListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<ChannelModel> channels;
    int posChannel = -1;

    public SearchListAdapter(Context context, List<ChannelModel> channels) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int i) {
        return channels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_channel, viewGroup, false);
        }
        LinearLayout main_lay = (LinearLayout) view.findViewById(R.id.main_lay);
        TextView txt_channel = (TextView) view.findViewById(R.id.txt_channel);
        TextView txt_number = (TextView) view.findViewById(R.id.txt_number);
        txt_channel.setText(channels.get(i).getChannel_name());
        txt_number.setText(String.format("%03d", channels.get(i).getId() + 1));
        if (posChannel == i) {
            main_lay.setBackgroundResource(R.drawable.sel_selected);
            txt_channel.setTypeface(null, Typeface.BOLD);
        } else {
            main_lay.setBackgroundResource(R.drawable.sel_channel2);
            txt_channel.setTypeface(null, Typeface.NORMAL);
        }
        return view;
    }

    public void setPosChannel(int posChannel) {
        this.posChannel = posChannel;
        notifyDataSetChanged();
    }
}
