/*
 * RecyclerView adapter that lists SubLanguage entries from ontv_item_country. Each row shows the
 * language name and, when a flag value is present, an image loaded by Picasso. Row clicks go to
 * one OnItemClick callback held by the adapter. A click does not change selected_pos; only
 * selectItem moves it, so the caller decides when the highlight follows a click.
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
import com.obverex.fanplayer.models.SubLanguage;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CountrySubListAdapter extends RecyclerView.Adapter<CountrySubListAdapter.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    List<SubLanguage> subLanguage;
    int selected_pos = 0;

    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void OnItemClick(int position);
    }


    /**
     * Every holder later receives this callback in onCreateViewHolder, unless setOnItemClick
     * replaces it first.
     */
    public CountrySubListAdapter(Context context, List<SubLanguage> subLanguage, OnItemClick onItemClick) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.onItemClick = onItemClick;
        this.subLanguage = subLanguage;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout main_lay;
        ImageView img, imageselect;
        TextView type_txt;

        public ViewHolder(View itemView, OnItemClick onItemClick) {
            super(itemView);
            main_lay = itemView.findViewById(R.id.main_lay);
            img = itemView.findViewById(R.id.img);
            type_txt = itemView.findViewById(R.id.txt_type);
            // Clicks read the adapter's field, not a per-holder copy. Because onCreateViewHolder
            // passes in that same field, this assignment leaves it unchanged, and a later
            // setOnItemClick affects every existing row.
            CountrySubListAdapter.this.onItemClick=onItemClick;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Not null-checked, so a listener must be set before rows are clicked. A row with no
            // position yet (NO_POSITION during layout changes) is not passed on.
            if (getAdapterPosition() != RecyclerView.NO_POSITION)
                onItemClick.OnItemClick(getAdapterPosition());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ontv_item_country, parent, false);
        if (v != null) {
            return new ViewHolder(v,onItemClick);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Prefixing with an empty string turns a null language name into the text null.
        String name = "" + subLanguage.get(position).getLanguage_name();
        holder.type_txt.setText(name);

        // An empty flag hides the image; otherwise the image is shown and loaded. Visibility is
        // set in both cases because holders are recycled, and load exceptions are caught and
        // ignored.
        if (subLanguage.get(position).getFlag().length() > 0) {
            try {
                if (holder.img.getVisibility() != View.VISIBLE) {
                    holder.img.setVisibility(View.VISIBLE);
                }
                Picasso.with(context).load(subLanguage.get(position).getFlag()).into(holder.img);
            } catch (Exception e) {

            }
        } else {
            if (holder.img.getVisibility() == View.VISIBLE) {
                holder.img.setVisibility(View.GONE);
            }
        }

        // Only the selected_pos row gets the selector background. It starts at 0, so the first
        // language is highlighted before any selectItem call.
        if (selected_pos == position) {
            holder.main_lay.setBackgroundResource(R.drawable.selector);
        } else {
            holder.main_lay.setBackgroundResource(R.drawable.country_item_draw2);
        }
    }

    @Override
    public int getItemCount() {
        if (subLanguage != null) {
            return subLanguage.size();
        } else {
            return 0;
        }
    }

    /**
     * Redraws every row so both the old and the new selection repaint; no callback is fired.
     */
    public void selectItem(int position) {
        selected_pos = position;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
