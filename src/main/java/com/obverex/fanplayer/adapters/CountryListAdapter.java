/*
 * RecyclerView adapter that lists CountryModel entries from ontv_item_country. Each row shows its
 * lang text and, when a flag value is present, an image loaded by Picasso. One row, selected_pos,
 * gets the selector background. A row click updates selected_pos, reports the position with code 1
 * to the registered listener and redraws all rows. selectItem moves the highlight without
 * notifying the listener.
 */
package com.obverex.fanplayer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverex.fanplayer.R;
import com.obverex.fanplayer.models.CountryModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.ViewHolder> {
    Context context;
    private OnItemClickListner mListner;
    LayoutInflater inflater;
    List<CountryModel> countrys;
    int selected_pos = 0;

    /**
     * Replaces any earlier listener. While none is set, clicks are ignored, including the
     * selection update.
     */
    public void setOnItemClickListner(final OnItemClickListner listner, int i) {
        mListner = listner;
    }

    public interface OnItemClickListner {
        void OnItemClickListner(int position, int code);
    }


    public CountryListAdapter(Context context, List<CountryModel> countrys) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.countrys = countrys;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout main_lay;
        ImageView img, imageselect;
        TextView type_txt;

        public ViewHolder(final View itemView) {
            super(itemView);
            main_lay = itemView.findViewById(R.id.main_lay);
            img = itemView.findViewById(R.id.img);
            type_txt = itemView.findViewById(R.id.txt_type);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListner != null) {
                        int position = getAdapterPosition();
                        // NO_POSITION occurs while a holder is being removed or the data is
                        // changing; such clicks are dropped instead of indexing the list.
                        if (position != RecyclerView.NO_POSITION) {
                            // The selection is updated before the callback and all rows are
                            // redrawn after it, so both the previously highlighted row and the
                            // clicked row repaint.
                            selected_pos = position;
                            mListner.OnItemClickListner(position, 1);
                            notifyDataSetChanged();
                        }

                    }
                }
            });

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ontv_item_country, parent, false);
        if (v != null) {
            return new ViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Prefixing with an empty string turns a null lang into the text null.
        String name = "" + countrys.get(position).getLang();
        holder.type_txt.setText(name);

        // A non-empty flag shows the image and starts a Picasso load. An empty flag hides the
        // image, so recycled rows do not show another country's flag. Any exception from the load
        // call is swallowed, which leaves the image visible with whatever it already held.
        if (countrys.get(position).getFlag().length() > 0) {
            try {
                if (holder.img.getVisibility() != View.VISIBLE) {
                    holder.img.setVisibility(View.VISIBLE);
                }
                Picasso.with(context).load(countrys.get(position).getFlag()).into(holder.img);
            } catch (Exception e) {

            }
        } else {
            if (holder.img.getVisibility() == View.VISIBLE) {
                holder.img.setVisibility(View.GONE);
            }
        }

        // The background is set in both branches, so recycled holders never keep an old highlight.
        if (selected_pos == position) {
            holder.main_lay.setBackgroundResource(R.drawable.selector);
        } else {
            holder.main_lay.setBackgroundResource(R.drawable.country_item_draw2);
        }
    }

    @Override
    public int getItemCount() {
        if (countrys != null) {
            return countrys.size();
        } else {
            return 0;
        }
    }

    public void selectItem(int position) {
        selected_pos = position;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
