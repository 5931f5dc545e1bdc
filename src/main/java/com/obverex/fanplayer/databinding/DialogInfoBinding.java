/*
 * Binds the dialog_info layout: it looks up one button, four text views and one image view under a
 * LinearLayout root and keeps them in final fields. Inflation always runs through bind, so a
 * binding exists only when all six children were found. Callers fill the views through the fields
 * and show the tree returned by getRoot.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obverex.fanplayer.R;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView exDate;

  @NonNull
  public final ImageView imgMac;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView stDate;

  private DialogInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnYes,
      @NonNull TextView code, @NonNull TextView exDate, @NonNull ImageView imgMac,
      @NonNull TextView mac, @NonNull TextView stDate) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.code = code;
    this.exDate = exDate;
    this.imgMac = imgMac;
    this.mac = mac;
    this.stDate = stDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, addView attaches the root,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor call and falls through to the throw,
    // with id still holding the ID that failed. For example, if both mac and st_date are absent,
    // the message names mac because it is checked first.
    missingId: {
      id = R.id.btn_yes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.ex_date;
      TextView exDate = rootView.findViewById(id);
      if (exDate == null) {
        break missingId;
      }

      id = R.id.img_mac;
      ImageView imgMac = rootView.findViewById(id);
      if (imgMac == null) {
        break missingId;
      }

      id = R.id.mac;
      TextView mac = rootView.findViewById(id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.st_date;
      TextView stDate = rootView.findViewById(id);
      if (stDate == null) {
        break missingId;
      }

      return new DialogInfoBinding((LinearLayout) rootView, btnYes, code, exDate, imgMac, mac,
          stDate);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means no caller ever receives a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
