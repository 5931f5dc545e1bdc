/*
 * Gives typed access to the new_player layout: a ConstraintLayout root holding a Button and an
 * ExoPlayer StyledPlayerView. Inflating always ends in bind, which finds both child views by ID
 * and throws before construction if either is missing.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.obverex.fanplayer.R;

public final class NewPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button seekToTime;

  @NonNull
  public final StyledPlayerView styledPlayerView;

  private NewPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull Button seekToTime,
      @NonNull StyledPlayerView styledPlayerView) {
    this.rootView = rootView;
    this.seekToTime = seekToTime;
    this.styledPlayerView = styledPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false makes the inflater return the root; if attachToParent is true,
    // parent must then be non-null for addView.
    View root = inflater.inflate(R.layout.new_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.seekToTime;
      Button seekToTime = rootView.findViewById(id);
      if (seekToTime == null) {
        break missingId;
      }

      id = R.id.styledPlayerView;
      StyledPlayerView styledPlayerView = rootView.findViewById(id);
      if (styledPlayerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other top-level view throws a ClassCastException
      // here.
      return new NewPlayerBinding((ConstraintLayout) rootView, seekToTime, styledPlayerView);
    }
    // If seekToTime is missing, id still equals R.id.seekToTime and the player view is never
    // looked up, so only the first absent view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
