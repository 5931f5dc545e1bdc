/*
 * BaseAdapter that shows a list of SliderItem entries as rows from ontv_item_country2. Each row
 * shows the item's title, and the row body is hidden when the item is not marked to show.
 * Positions double as item ids.
 */
package com.obverex.fanplayer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverex.fanplayer.R;
import com.obverex.fanplayer.models.SliderItem;

import java.util.List;

public class AppsListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<SliderItem> datas;


    public AppsListAdapter(Context context, List<SliderItem> datas) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.ontv_item_country2, viewGroup, false);
        }
        TextView type_txt = view.findViewById(R.id.tittle);
        LinearLayout main_lay = view.findViewById(R.id.main_lay);

        // Concatenating with an empty string turns a null title into the text null instead of
        // throwing.
        String name = "" + datas.get(i).getTittle();
        type_txt.setTag(i);
        type_txt.setText(name);
        // Visibility is set in both branches because convertView is recycled; otherwise a row
        // hidden for one item would stay hidden when reused for an item that should show.
        if (datas.get(i).isShow()){
            if (main_lay.getVisibility() != View.VISIBLE){
                main_lay.setVisibility(View.VISIBLE);
            }
        }else{
            if (main_lay.getVisibility() == View.VISIBLE){
                main_lay.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
