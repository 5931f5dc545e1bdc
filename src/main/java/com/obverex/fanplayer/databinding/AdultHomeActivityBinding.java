/*
 * Holds typed references to the views of the adult_home_activity layout: a RelativeLayout root,
 * exposed again as the root field, and inside it an ArcProgress, a button, images, several
 * controller and info texts, two list layouts, a ListView of channels, a FrameLayout, a
 * SurfaceView, a VideoView and a volume layout. bind looks up twenty-one child ids in a fixed
 * order and, at the first one it cannot find, breaks out of the labeled block to throw a
 * NullPointerException naming that id. inflate builds the layout and passes its new root to bind,
 * and the private constructor leaves bind as the only way to obtain an instance.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.obverex.fanplayer.R;

public final class AdultHomeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArcProgress bar;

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
  public final TextView debugTextView;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final LinearLayout layList;

  @NonNull
  public final LinearLayout layList2;

  @NonNull
  public final ListView listChannels;

  @NonNull
  public final FrameLayout playerViewLayout;

  @NonNull
  public final ImageView radioVol;

  /**
   * Same object as rootView; the layout root is exposed under this name as well.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView txtControll;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final LinearLayout volumnLay;

  /**
   * Takes views already checked by bind, so each of the twenty-two fields besides rootView is
   * non-null.
   */
  private AdultHomeActivityBinding(@NonNull RelativeLayout rootView, @NonNull ArcProgress bar,
      @NonNull Button button, @NonNull ImageView closeInfo2, @NonNull TextView controllerLang,
      @NonNull LinearLayout controllerLay, @NonNull TextView controllerOrder,
      @NonNull TextView controllerTitle, @NonNull TextView debugTextView,
      @NonNull ImageView imgCountry, @NonNull LinearLayout layList, @NonNull LinearLayout layList2,
      @NonNull ListView listChannels, @NonNull FrameLayout playerViewLayout,
      @NonNull ImageView radioVol, @NonNull RelativeLayout root, @NonNull SurfaceView surfaceView,
      @NonNull TextView txtControll, @NonNull TextView txtCountry, @NonNull TextView txtNumber,
      @NonNull TextView txtType, @NonNull VideoView videoView, @NonNull LinearLayout volumnLay) {
    this.rootView = rootView;
    this.bar = bar;
    this.button = button;
    this.closeInfo2 = closeInfo2;
    this.controllerLang = controllerLang;
    this.controllerLay = controllerLay;
    this.controllerOrder = controllerOrder;
    this.controllerTitle = controllerTitle;
    this.debugTextView = debugTextView;
    this.imgCountry = imgCountry;
    this.layList = layList;
    this.layList2 = layList2;
    this.listChannels = listChannels;
    this.playerViewLayout = playerViewLayout;
    this.radioVol = radioVol;
    this.root = root;
    this.surfaceView = surfaceView;
    this.txtControll = txtControll;
    this.txtCountry = txtCountry;
    this.txtNumber = txtNumber;
    this.txtType = txtType;
    this.videoView = videoView;
    this.volumnLay = volumnLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdultHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not made into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdultHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself rather than the parent, which is what bind
    // expects, while a given parent still supplies layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.adult_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdultHomeActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that returned null.
    int id;
    missingId: {
      id = R.id.bar;
      // findViewById searches the whole tree and its result is cast to the local's type, so a view
      // with a matching id but another class throws ClassCastException instead of reaching the
      // null check.
      ArcProgress bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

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

      id = R.id.debug_text_view;
      TextView debugTextView = rootView.findViewById(id);
      if (debugTextView == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = rootView.findViewById(id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.lay_list;
      LinearLayout layList = rootView.findViewById(id);
      if (layList == null) {
        break missingId;
      }

      id = R.id.lay_list2;
      LinearLayout layList2 = rootView.findViewById(id);
      if (layList2 == null) {
        break missingId;
      }

      id = R.id.list_channels;
      // The ListView is only found here; no adapter or listener is attached by this class.
      ListView listChannels = rootView.findViewById(id);
      if (listChannels == null) {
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

      // Cast from the root without a search, so it cannot fail and does not change id; a
      // RelativeLayout root is required or the cast throws.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.surface_view;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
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

      // Both a SurfaceView and a VideoView are required, so removing either from the layout makes
      // bind throw.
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

      // Reached only after all twenty-one lookups succeed; the root is passed twice, as rootView
      // and as root.
      return new AdultHomeActivityBinding((RelativeLayout) rootView, bar, button, closeInfo2,
          controllerLang, controllerLay, controllerOrder, controllerTitle, debugTextView,
          imgCountry, layList, layList2, listChannels, playerViewLayout, radioVol, root,
          surfaceView, txtControll, txtCountry, txtNumber, txtType, videoView, volumnLay);
    }
    // getResourceName maps the failed id to its package:type/entry name for the message; if
    // several ids are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
