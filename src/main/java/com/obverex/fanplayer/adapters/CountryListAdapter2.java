/*
 * Draws a list of strings as menu rows and marks one row, at posChannel, with the selected
 * background and bold text. Callers move the mark through setPosChannel, which redraws the list;
 * subclasses only rename that setter or start with no row marked.
 */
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
 * A list of names, such as the content languages of a VOD section. The row at posChannel, the one
 * shown or picked, is drawn as selected.
 */
public class CountryListAdapter2 extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<String> languages;
    /**
     * Index of the marked row; any value outside 0 to count-1, such as -1, marks none.
     */
    int posChannel = 0;

    public CountryListAdapter2(Context context, List<String> languages) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.languages = languages;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int i) {
        return languages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row keeps the previous row's look, so both branches below set background and
        // typeface every time.
        if (view == null) {
            view = inflater.inflate(R.layout.item_menu, viewGroup, false);
        }
        LinearLayout main_lay = view.findViewById(R.id.main_lay);
        TextView txt_name = view.findViewById(R.id.txt_channel);
        // The concatenation shows a null entry as the text null instead of throwing.
        txt_name.setText("" + languages.get(i));
        if (posChannel == i) {
            main_lay.setBackgroundResource(R.drawable.sel_selected_moves);
            txt_name.setTypeface(null, Typeface.BOLD);
        } else {
            main_lay.setBackgroundResource(R.drawable.sel_channel2);
            txt_name.setTypeface(null, Typeface.NORMAL);
        }
        return view;
    }

    public void setPosChannel(int posChannel) {
        this.posChannel = posChannel;
        notifyDataSetChanged();
    }
}
