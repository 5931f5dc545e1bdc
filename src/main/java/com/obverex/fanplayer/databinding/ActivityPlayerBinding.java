/*
 * Holds typed references to every view of the activity_player layout: a RelativeLayout root, which
 * is also the activityNativePlayer field, plus the ArcProgress, buttons, seek bar, time and
 * subtitle texts, layouts, volume image and SurfaceView inside it. bind looks each child up by id
 * in a fixed order and, at the first one missing, jumps out of the labeled block to throw a
 * NullPointerException that names it. inflate builds the layout and passes the new root to bind,
 * and the private constructor leaves bind as the only way to get an instance.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.obverex.fanplayer.R;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityNativePlayer;

  @NonNull
  public final ArcProgress bar;

  @NonNull
  public final Button btGotoTime;

  @NonNull
  public final Button btSpeed;

  @NonNull
  public final LinearLayout controllerLay;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final Button playBtn;

  @NonNull
  public final SeekBar playSeek;

  @NonNull
  public final Button previewBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView radioVol;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final LinearLayout subTitleLay;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final LinearLayout topHeader;

  @NonNull
  public final LinearLayout volumnLay;

  /**
   * Receives views already checked by bind, so every field is non-null once an instance exists.
   */
  private ActivityPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNativePlayer, @NonNull ArcProgress bar,
      @NonNull Button btGotoTime, @NonNull Button btSpeed, @NonNull LinearLayout controllerLay,
      @NonNull TextView endTime, @NonNull Button nextBtn, @NonNull Button playBtn,
      @NonNull SeekBar playSeek, @NonNull Button previewBtn, @NonNull ProgressBar progressBar,
      @NonNull ImageView radioVol, @NonNull TextView startTime, @NonNull TextView subTitle,
      @NonNull LinearLayout subTitleLay, @NonNull SurfaceView surfaceView,
      @NonNull LinearLayout topHeader, @NonNull LinearLayout volumnLay) {
    this.rootView = rootView;
    this.activityNativePlayer = activityNativePlayer;
    this.bar = bar;
    this.btGotoTime = btGotoTime;
    this.btSpeed = btSpeed;
    this.controllerLay = controllerLay;
    this.endTime = endTime;
    this.nextBtn = nextBtn;
    this.playBtn = playBtn;
    this.playSeek = playSeek;
    this.previewBtn = previewBtn;
    this.progressBar = progressBar;
    this.radioVol = radioVol;
    this.startTime = startTime;
    this.subTitle = subTitle;
    this.subTitleLay = subTitleLay;
    this.surfaceView = surfaceView;
    this.topHeader = topHeader;
    this.volumnLay = volumnLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent to create them, the root's layout_ attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new root rather than the parent, which bind needs,
    // while the parent still supplies layout params; a true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // The root itself, so it needs no lookup and cannot fail.
      RelativeLayout activityNativePlayer = (RelativeLayout) rootView;

      id = R.id.bar;
      // findViewById searches the whole tree under the root and its result is cast to the local's
      // type, so a view with this id but another class fails with a ClassCastException, not at the
      // null check.
      ArcProgress bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bt_goto_time;
      Button btGotoTime = rootView.findViewById(id);
      if (btGotoTime == null) {
        break missingId;
      }

      id = R.id.bt_speed;
      Button btSpeed = rootView.findViewById(id);
      if (btSpeed == null) {
        break missingId;
      }

      id = R.id.controller_lay;
      LinearLayout controllerLay = rootView.findViewById(id);
      if (controllerLay == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.play_btn;
      Button playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_seek;
      // The order of these lookups decides which id is reported when several are missing: only the
      // first failure is thrown.
      SeekBar playSeek = rootView.findViewById(id);
      if (playSeek == null) {
        break missingId;
      }

      id = R.id.preview_btn;
      Button previewBtn = rootView.findViewById(id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_vol;
      ImageView radioVol = rootView.findViewById(id);
      if (radioVol == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sub_title_lay;
      LinearLayout subTitleLay = rootView.findViewById(id);
      if (subTitleLay == null) {
        break missingId;
      }

      id = R.id.surface_view;
      // The SurfaceView is returned as found; nothing here sets up its surface or callbacks.
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.top_header;
      LinearLayout topHeader = rootView.findViewById(id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.volumn_lay;
      LinearLayout volumnLay = rootView.findViewById(id);
      if (volumnLay == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the root is passed twice, as
      // rootView and as activityNativePlayer.
      return new ActivityPlayerBinding((RelativeLayout) rootView, activityNativePlayer, bar,
          btGotoTime, btSpeed, controllerLay, endTime, nextBtn, playBtn, playSeek, previewBtn,
          progressBar, radioVol, startTime, subTitle, subTitleLay, surfaceView, topHeader,
          volumnLay);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
