/*
 * BaseAdapter that draws each ChannelModel as a numbered row from item_channel. Each row shows the
 * channel name, a record marker when the channel has timeShift data, and a favourite marker from
 * isFav_1. Two indices drive highlighting: posChannel gets the selected style, and posFoucs, when
 * it differs, gets a focus style; both get larger bold text. setPosChannel and setPosCountry move
 * both indices and redraw at once, while setPosFocus moves the focus alone and leaves redrawing to
 * the caller.
 */
package com.obverex.fanplayer.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverex.fanplayer.R;
import com.obverex.fanplayer.models.ChannelModel;

import java.util.List;

public class ChannelListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<ChannelModel> channels;
    int posChannel, posCountry;
    int posFoucs = 0;
    boolean is_fav;


    public ChannelListAdapter(Context context, List<ChannelModel> channels) {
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
        LinearLayout main_lay = view.findViewById(R.id.main_lay);
        TextView txt_channel = view.findViewById(R.id.txt_channel);
        ImageView icon = view.findViewById(R.id.icon);
        TextView txt_number = view.findViewById(R.id.txt_number);
        View recordButton = view.findViewById(R.id.recordButton);
        String name = channels.get(i).getChannel_name();
        // Numbers are one-based and zero-padded to three digits, so index 4 shows 005; from index
        // 999 the number grows past three digits, as in 1000.
        String position = "" + String.format("%03d", i + 1);
        txt_channel.setTag(i);
        txt_channel.setText(name);
        txt_number.setText("" + position);

        // The marker shows only for a non-null, non-empty timeShift value; null and empty are
        // treated alike.
        if (channels.get(i).timeShift != null && !channels.get(i).timeShift.isEmpty()) {
            recordButton.setVisibility(View.VISIBLE);
        } else {
            recordButton.setVisibility(View.GONE);
        }

        TextView fav_img_1 = view.findViewById(R.id.fav_img_1);
        // posChannel takes priority over posFoucs, so a row both point at gets the selected
        // background. Text size is set in every branch so recycled rows reset to 14 sp.
        if (posChannel == i) {
            main_lay.setBackgroundResource(R.drawable.sel_selected);
            txt_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            txt_channel.setTypeface(null, Typeface.BOLD);
        } else {
            if (posFoucs == i) {
                main_lay.setBackgroundResource(R.drawable.sel_fouc_selected);
                txt_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                txt_channel.setTypeface(null, Typeface.BOLD);
            } else {
                main_lay.setBackgroundResource(R.drawable.sel_channel2);
                txt_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                txt_channel.setTypeface(null, Typeface.NORMAL);
            }


        }
        if (channels.get(i).isFav_1()) {
            // Visibility is changed only when it differs, and it is set in both directions because
            // recycled rows may carry the other state.
            if (fav_img_1.getVisibility() != View.VISIBLE) {
                fav_img_1.setVisibility(View.VISIBLE);
            }
        } else {
            if (fav_img_1.getVisibility() == View.VISIBLE) {
                fav_img_1.setVisibility(View.GONE);
            }

        }

        return view;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getPosChannel() {
        return posChannel;
    }

    public void setPosChannel(int posChannel) {
        this.posChannel = posChannel;
        this.posFoucs = posChannel;
        notifyDataSetChanged();
    }

    public int getPosCountry() {
        return posCountry;
    }

    public void setPosCountry(int posCountry) {
        this.posCountry = posCountry;
        // Like setPosChannel, this also moves the focus index, so the focus style follows
        // posCountry; posChannel is left as it was and still decides the selected style.
        this.posFoucs = posCountry;
        notifyDataSetChanged();
    }

    public void setPosFocus(int posFoucs) {
        this.posFoucs = posFoucs;
    }
}
