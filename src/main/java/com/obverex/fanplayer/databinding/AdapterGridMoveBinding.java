/*
 * Holds typed views of the adapter_grid_move row layout: the LinearLayout root, which also serves
 * as itemGridmovie, an ImageView imv_movie and a TextView tv_name. bind finds the two children or
 * throws a NullPointerException naming the first missing id; inflate builds the row and passes its
 * root to bind.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obverex.fanplayer.R;

public final class AdapterGridMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvMovie;

  @NonNull
  public final LinearLayout itemGridmovie;

  @NonNull
  public final TextView tvName;

  private AdapterGridMoveBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvMovie,
      @NonNull LinearLayout itemGridmovie, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvMovie = imvMovie;
    this.itemGridmovie = itemGridmovie;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGridMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGridMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the row root for bind while the parent still provides its
    // layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_grid_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGridMoveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_movie;
      ImageView imvMovie = rootView.findViewById(id);
      if (imvMovie == null) {
        break missingId;
      }

      // Taken from the root between the two lookups; it needs no search and leaves id unchanged,
      // so a later failure still names tv_name.
      LinearLayout itemGridmovie = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root goes in twice, as rootView and as
      // itemGridmovie.
      return new AdapterGridMoveBinding((LinearLayout) rootView, imvMovie, itemGridmovie, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
