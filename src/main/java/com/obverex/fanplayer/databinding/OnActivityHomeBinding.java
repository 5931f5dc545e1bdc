/*
 * Gives typed access to the views of the on_activity_home layout, whose root is a RelativeLayout.
 * The views include buttons, text views, lists, two recycler views, an ArcProgress, an ExoPlayer
 * PlayerView and a VideoView. Both inflate methods end in bind. bind makes 33 lookups by ID and
 * takes the top-level view itself as root, and any failed lookup stops the process before the
 * constructor runs. Every public field is therefore non-null once an instance exists, and root is
 * the same object that getRoot returns.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.exoplayer2.ui.PlayerView;
import com.obverex.fanplayer.R;

/**
 * Fields are final and set once by the constructor; holding an instance keeps the whole inflated
 * view tree reachable.
 */
public final class OnActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allChannel;

  /**
   * A progress view from the circleprogress library; like the others, bind treats its absence as
   * fatal.
   */
  @NonNull
  public final ArcProgress bar;

  @NonNull
  public final Button btAll;

  @NonNull
  public final Button btInfo;

  @NonNull
  public final Button btLang;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final Button btShowFav;

  @NonNull
  public final Button btType;

  @NonNull
  public final Button btUpdate;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView closeInfo2;

  @NonNull
  public final TextView controllerLang;

  @NonNull
  public final LinearLayout controllerLay;

  @NonNull
  public final TextView controllerOrder;

  @NonNull
  public final TextView controllerTitle;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final LinearLayout layAll;

  @NonNull
  public final LinearLayout layCountry;

  @NonNull
  public final LinearLayout layList;

  @NonNull
  public final ListView listChannels;

  @NonNull
  public final RecyclerView listCountry;

  @NonNull
  public final RecyclerView listSubCountry;

  /**
   * bind requires both this PlayerView and the VideoView below to be present in the layout;
   * missing either one makes binding fail.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout playerViewLayout;

  @NonNull
  public final ImageView radioVol;

  /**
   * Same object as rootView, filled in by casting the top-level view rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button timeShift;

  @NonNull
  public final TextView txtControll;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtVerion2;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final LinearLayout volumnLay;

  /**
   * Arguments are positional, and many share a type (nine Buttons, several TextViews and
   * LinearLayouts), so swapping two of the same type still compiles but binds the wrong views. The
   * order must match the call in bind.
   */
  private OnActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView allChannel,
      @NonNull ArcProgress bar, @NonNull Button btAll, @NonNull Button btInfo, @NonNull Button btLang,
      @NonNull Button btSearch, @NonNull Button btShowFav, @NonNull Button btType,
      @NonNull Button btUpdate, @NonNull Button button, @NonNull ImageView closeInfo2,
      @NonNull TextView controllerLang, @NonNull LinearLayout controllerLay,
      @NonNull TextView controllerOrder, @NonNull TextView controllerTitle,
      @NonNull ImageView imgCountry, @NonNull LinearLayout layAll, @NonNull LinearLayout layCountry,
      @NonNull LinearLayout layList, @NonNull ListView listChannels,
      @NonNull RecyclerView listCountry, @NonNull RecyclerView listSubCountry,
      @NonNull PlayerView playerView, @NonNull FrameLayout playerViewLayout,
      @NonNull ImageView radioVol, @NonNull RelativeLayout root, @NonNull Button timeShift,
      @NonNull TextView txtControll, @NonNull TextView txtCountry, @NonNull TextView txtNumber,
      @NonNull TextView txtType, @NonNull TextView txtVerion2, @NonNull VideoView videoView,
      @NonNull LinearLayout volumnLay) {
    this.rootView = rootView;
    this.allChannel = allChannel;
    this.bar = bar;
    this.btAll = btAll;
    this.btInfo = btInfo;
    this.btLang = btLang;
    this.btSearch = btSearch;
    this.btShowFav = btShowFav;
    this.btType = btType;
    this.btUpdate = btUpdate;
    this.button = button;
    this.closeInfo2 = closeInfo2;
    this.controllerLang = controllerLang;
    this.controllerLay = controllerLay;
    this.controllerOrder = controllerOrder;
    this.controllerTitle = controllerTitle;
    this.imgCountry = imgCountry;
    this.layAll = layAll;
    this.layCountry = layCountry;
    this.layList = layList;
    this.listChannels = listChannels;
    this.listCountry = listCountry;
    this.listSubCountry = listSubCountry;
    this.playerView = playerView;
    this.playerViewLayout = playerViewLayout;
    this.radioVol = radioVol;
    this.root = root;
    this.timeShift = timeShift;
    this.txtControll = txtControll;
    this.txtCountry = txtCountry;
    this.txtNumber = txtNumber;
    this.txtType = txtType;
    this.txtVerion2 = txtVerion2;
    this.videoView = videoView;
    this.volumnLay = volumnLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the interface's View return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static OnActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller is
    // responsible for adding getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the root instead of parent, while
    // parent can still supply layout params.
    View root = inflater.inflate(R.layout.on_activity_home, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; with null this
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that just failed, and
    // the code after the block reports that ID.
    missingId: {
      id = R.id.all_channel;
      TextView allChannel = rootView.findViewById(id);
      if (allChannel == null) {
        break missingId;
      }

      id = R.id.bar;
      // The generic findViewById infers ArcProgress from this assignment; a view with this ID but
      // another class throws a ClassCastException instead of being reported as missing.
      ArcProgress bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bt_all;
      Button btAll = rootView.findViewById(id);
      if (btAll == null) {
        break missingId;
      }

      id = R.id.bt_info;
      Button btInfo = rootView.findViewById(id);
      if (btInfo == null) {
        break missingId;
      }

      id = R.id.bt_lang;
      Button btLang = rootView.findViewById(id);
      if (btLang == null) {
        break missingId;
      }

      id = R.id.bt_search;
      Button btSearch = rootView.findViewById(id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.bt_show_fav;
      Button btShowFav = rootView.findViewById(id);
      if (btShowFav == null) {
        break missingId;
      }

      id = R.id.bt_type;
      Button btType = rootView.findViewById(id);
      if (btType == null) {
        break missingId;
      }

      id = R.id.bt_update;
      Button btUpdate = rootView.findViewById(id);
      if (btUpdate == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported when several views are absent: only the
      // first failure in this sequence reaches the message.
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close_info2;
      ImageView closeInfo2 = rootView.findViewById(id);
      if (closeInfo2 == null) {
        break missingId;
      }

      id = R.id.controller_lang;
      TextView controllerLang = rootView.findViewById(id);
      if (controllerLang == null) {
        break missingId;
      }

      id = R.id.controller_lay;
      LinearLayout controllerLay = rootView.findViewById(id);
      if (controllerLay == null) {
        break missingId;
      }

      id = R.id.controller_order;
      TextView controllerOrder = rootView.findViewById(id);
      if (controllerOrder == null) {
        break missingId;
      }

      id = R.id.controller_title;
      TextView controllerTitle = rootView.findViewById(id);
      if (controllerTitle == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = rootView.findViewById(id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.lay_all;
      LinearLayout layAll = rootView.findViewById(id);
      if (layAll == null) {
        break missingId;
      }

      id = R.id.lay_country;
      LinearLayout layCountry = rootView.findViewById(id);
      if (layCountry == null) {
        break missingId;
      }

      id = R.id.lay_list;
      LinearLayout layList = rootView.findViewById(id);
      if (layList == null) {
        break missingId;
      }

      id = R.id.list_channels;
      ListView listChannels = rootView.findViewById(id);
      if (listChannels == null) {
        break missingId;
      }

      id = R.id.list_country;
      RecyclerView listCountry = rootView.findViewById(id);
      if (listCountry == null) {
        break missingId;
      }

      id = R.id.list_sub_country;
      RecyclerView listSubCountry = rootView.findViewById(id);
      if (listSubCountry == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playerViewLayout;
      FrameLayout playerViewLayout = rootView.findViewById(id);
      if (playerViewLayout == null) {
        break missingId;
      }

      id = R.id.radio_vol;
      ImageView radioVol = rootView.findViewById(id);
      if (radioVol == null) {
        break missingId;
      }

      // No lookup: the top-level view is the root. This cast throws a ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.timeShift;
      Button timeShift = rootView.findViewById(id);
      if (timeShift == null) {
        break missingId;
      }

      id = R.id.txt_controll;
      TextView txtControll = rootView.findViewById(id);
      if (txtControll == null) {
        break missingId;
      }

      id = R.id.txt_country;
      TextView txtCountry = rootView.findViewById(id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_verion2;
      TextView txtVerion2 = rootView.findViewById(id);
      if (txtVerion2 == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.volumn_lay;
      LinearLayout volumnLay = rootView.findViewById(id);
      if (volumnLay == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, with root passed after
      // radioVol; reordering either list without the other silently misassigns views of the same
      // type.
      return new OnActivityHomeBinding((RelativeLayout) rootView, allChannel, bar, btAll, btInfo,
          btLang, btSearch, btShowFav, btType, btUpdate, button, closeInfo2, controllerLang,
          controllerLay, controllerOrder, controllerTitle, imgCountry, layAll, layCountry, layList,
          listChannels, listCountry, listSubCountry, playerView, playerViewLayout, radioVol, root,
          timeShift, txtControll, txtCountry, txtNumber, txtType, txtVerion2, videoView, volumnLay);
    }
    // If, say, video_view were the only missing view, all earlier lookups pass, id holds
    // R.id.video_view, and getResourceName turns it into a package:id/video_view name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
