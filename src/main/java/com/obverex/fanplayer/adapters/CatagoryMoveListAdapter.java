/*
 * BaseAdapter for a list of Genre entries. Each row comes from item_menu and shows the genre name.
 * Exactly one row, the index in posFoucs, gets a selected background and bold text. Callers move
 * that highlight with setPosFocus. Two static helpers convert between dp and pixels using the
 * display density.
 */
package com.obverex.fanplayer.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverex.fanplayer.R;
import com.obverex.fanplayer.activities.moves.models.Genre;

import java.util.List;

public class CatagoryMoveListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<Genre> catagores;
    int posChannel, posCountry;
    /**
     * Starts at 0, so the first genre is highlighted before any focus is set; a value outside the
     * list range highlights no row.
     */
    int posFoucs = 0;
    boolean is_fav;
    List<Integer> favall;


    public void setFavall(List<Integer> favall) {
        this.favall = favall;
    }

    public void setIs_fav(boolean is_fav) {
        this.is_fav = is_fav;
    }

    public CatagoryMoveListAdapter(Context context, List<Genre> catagores) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.catagores = catagores;
    }

    @Override
    public int getCount() {
        return catagores.size();
    }

    @Override
    public Object getItem(int i) {
        return catagores.get(i);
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
        LinearLayout main_lay = view.findViewById(R.id.main_lay);
        TextView txt_name = view.findViewById(R.id.txt_channel);
        String name = catagores.get(i).getGenre_name();
        txt_name.setTag(i);
        txt_name.setText(name);
        // Both branches set the background and typeface, so a recycled row never keeps the
        // highlight of the item it showed before.
        if (posFoucs == i) {
            main_lay.setBackgroundResource(R.drawable.sel_selected_moves);
            txt_name.setTypeface(null, Typeface.BOLD);
        } else {
            main_lay.setBackgroundResource(R.drawable.sel_channel2);
            txt_name.setTypeface(null, Typeface.NORMAL);
        }
        return view;
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by densityDpi over the 160 dpi baseline; on a 320 dpi screen, 10 dp gives 10 *
        // (320 / 160) = 20 px.
        float px = dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Inverse of convertDpToPixel; on a 320 dpi screen, 20 px gives 20 / 2 = 10 dp.
        float dp = px / ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return dp;
    }


    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }


    /**
     * Only stores the index; rows are not redrawn until the caller triggers a refresh such as
     * notifyDataSetChanged.
     */
    public void setPosFocus(int posFoucs) {
        this.posFoucs = posFoucs;
    }
}
