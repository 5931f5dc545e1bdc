/*
 * Feeds a grid or list with one row per Movie, showing the movie name and a poster that Picasso
 * loads from the movie's URL, and reuses recycled rows through a holder kept in the row's tag. The
 * row whose index equals the stored position is drawn in bold and every other row in normal
 * weight, so a caller marks a selection by calling setmPosition and then having the rows redrawn.
 */
package com.obverex.fanplayer.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverex.fanplayer.R;
import com.obverex.fanplayer.activities.moves.models.Movie;
import com.obverex.fanplayer.activities.moves.models.onPageChangeAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GridMovieAdapter extends ArrayAdapter<Movie> {
    private List<Movie> mMovies;
    private Context mContext;
    private int mResource;
    /**
     * Index of the row shown in bold; it starts at 0, so the first row is bold until another index
     * is set.
     */
    private int mPosition;
    private Typeface typeface;
    private onPageChangeAdapter callback;

    public GridMovieAdapter(Context context, List<Movie> products) {
        super(context, 0, products);
        mMovies = products;

        callback = callback;
        mContext = context;
    }

    public int getmPosition() {
        return mPosition;
    }

    /**
     * Only stores the index; rows already on screen keep their style until getView runs for them
     * again.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        HolderView viewHolder = null;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // child views are looked up once and kept in the tag; recycled rows reuse that holder and
        // skip the lookups.
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            row = inflater.inflate(R.layout.adapter_grid_move, parent, false);
            viewHolder = new HolderView();
            viewHolder.imgMovie  = row.findViewById(R.id.imv_movie);
            viewHolder.lblName   = row.findViewById(R.id.tv_name);
            viewHolder.item_gridmovie = row.findViewById(R.id.item_gridmovie);
            row.setTag(viewHolder);
            viewHolder.lblName.setTypeface(typeface);
        } else {
            viewHolder = (HolderView) row.getTag();
        }

        if (mMovies != null) {
            viewHolder.lblName.setText(mMovies.get(position).getMovie_name());
            try
            {
                // A null poster URL means no load request for this row, and no poster.
                if(mMovies.get(position).getMovie_poster()!=null)
                    Picasso.with(mContext).load(mMovies.get(position).getMovie_poster()).into(viewHolder.imgMovie);
                else {
                    // A recycled row may still have a load running for an earlier movie;
                    // cancelling it stops that poster from appearing in this row later.
                    Picasso.with(mContext).cancelRequest(viewHolder.imgMovie);
                    viewHolder.imgMovie.setImageDrawable(null);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            if (mPosition == position)
                viewHolder.lblName.setTypeface(null, Typeface.BOLD);
            else
                viewHolder.lblName.setTypeface(null, Typeface.NORMAL);
        }

        return row;
    }

    // view lookup cache
    class HolderView {
        public ImageView    imgMovie;
        public TextView     lblName;
        public int          position;
        public LinearLayout item_gridmovie;
    }

    /**
     * Scales dp by screen density and truncates to whole pixels, e.g. 10 dp at density 2.75 gives
     * 27.
     */
    private int pxFromDp(int dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density);
    }
}
