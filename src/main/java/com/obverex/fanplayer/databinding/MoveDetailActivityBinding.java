/*
 * Holds direct references to the views of the move_detail_activity layout, so callers can reach
 * them without repeated lookups. There are two ways in: either inflate method builds the layout
 * and hands its root to bind, or bind is called on a view tree that is already inflated. bind
 * resolves the twelve child views by ID and checks each one for null. Only when every view is
 * found does it call the private constructor, so an instance never holds a null view. The
 * top-level view of the layout must be a RelativeLayout.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.obverex.fanplayer.R;

public final class MoveDetailActivityBinding implements ViewBinding {
  /**
   * The top-level view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView SCROLLERID;

  @NonNull
  public final TextView btSub;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageView imgviewPoster;

  @NonNull
  public final ListView listMenu;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView txtviewImdbMovie;

  @NonNull
  public final TextView txtviewNameMovie;

  @NonNull
  public final TextView txtviewPlotMovie;

  @NonNull
  public final TextView txtviewYearMovie;

  /**
   * Private, so bind is the only path that builds an instance; it runs no checks of its own and
   * relies on bind having found every view.
   */
  private MoveDetailActivityBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView SCROLLERID,
      @NonNull TextView btSub, @NonNull ImageButton btnBack, @NonNull ImageButton btnPlay,
      @NonNull ImageView imgviewPoster, @NonNull ListView listMenu, @NonNull TabLayout tabs,
      @NonNull LinearLayout topBar, @NonNull TextView txtviewImdbMovie,
      @NonNull TextView txtviewNameMovie, @NonNull TextView txtviewPlotMovie,
      @NonNull TextView txtviewYearMovie) {
    this.rootView = rootView;
    this.SCROLLERID = SCROLLERID;
    this.btSub = btSub;
    this.btnBack = btnBack;
    this.btnPlay = btnPlay;
    this.imgviewPoster = imgviewPoster;
    this.listMenu = listMenu;
    this.tabs = tabs;
    this.topBar = topBar;
    this.txtviewImdbMovie = txtviewImdbMovie;
    this.txtviewNameMovie = txtviewNameMovie;
    this.txtviewPlotMovie = txtviewPlotMovie;
    this.txtviewYearMovie = txtviewYearMovie;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout rather than View, which narrows the interface's return type so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static MoveDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params from the parent. It also makes the inflater return the root itself instead of the
    // parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.move_detail_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labelled block with id still holding the ID just tried,
    // and the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.SCROLLER_ID;
      // findViewById checks rootView itself and then its descendants. Because its return type is
      // generic, a view with this ID but of another class throws a ClassCastException at this
      // assignment instead of being reported as missing.
      ScrollView SCROLLERID = rootView.findViewById(id);
      if (SCROLLERID == null) {
        break missingId;
      }

      id = R.id.bt_sub;
      TextView btSub = rootView.findViewById(id);
      if (btSub == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageButton btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.imgview_poster;
      ImageView imgviewPoster = rootView.findViewById(id);
      if (imgviewPoster == null) {
        break missingId;
      }

      id = R.id.list_menu;
      ListView listMenu = rootView.findViewById(id);
      if (listMenu == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txtview_imdb_movie;
      TextView txtviewImdbMovie = rootView.findViewById(id);
      if (txtviewImdbMovie == null) {
        break missingId;
      }

      id = R.id.txtview_name_movie;
      TextView txtviewNameMovie = rootView.findViewById(id);
      if (txtviewNameMovie == null) {
        break missingId;
      }

      id = R.id.txtview_plot_movie;
      TextView txtviewPlotMovie = rootView.findViewById(id);
      if (txtviewPlotMovie == null) {
        break missingId;
      }

      id = R.id.txtview_year_movie;
      TextView txtviewYearMovie = rootView.findViewById(id);
      if (txtviewYearMovie == null) {
        break missingId;
      }

      // The cast assumes the top-level view is a RelativeLayout; any other root type throws a
      // ClassCastException here even when every child was found.
      return new MoveDetailActivityBinding((RelativeLayout) rootView, SCROLLERID, btSub, btnBack,
          btnPlay, imgviewPoster, listMenu, tabs, topBar, txtviewImdbMovie, txtviewNameMovie,
          txtviewPlotMovie, txtviewYearMovie);
    }
    // getResourceName returns the full resource name, in the form package:id/bt_sub when the
    // second lookup fails, so the message names the view by its layout ID rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
