/*
 * Collects the views of the dialog_speed layout under its LinearLayout root: three buttons, a
 * RelativeLayout and two text views. A binding comes from one of the inflate overloads or from
 * bind on an existing tree, and bind requires every listed ID to resolve inside that tree. The
 * class keeps only these final references and adds no behaviour of its own.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obverex.fanplayer.R;

public final class DialogSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCloseSp;

  @NonNull
  public final Button btIncrise;

  @NonNull
  public final Button btPlus;

  @NonNull
  public final RelativeLayout imgBgPosterSeres;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtSpeedSp;

  private DialogSpeedBinding(@NonNull LinearLayout rootView, @NonNull Button btCloseSp,
      @NonNull Button btIncrise, @NonNull Button btPlus,
      @NonNull RelativeLayout imgBgPosterSeres, @NonNull TextView textView2,
      @NonNull TextView txtSpeedSp) {
    this.rootView = rootView;
    this.btCloseSp = btCloseSp;
    this.btIncrise = btIncrise;
    this.btPlus = btPlus;
    this.imgBgPosterSeres = imgBgPosterSeres;
    this.textView2 = textView2;
    this.txtSpeedSp = txtSpeedSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot set to false gives the root layout params from the
    // parent without adding it. The explicit addView then does the attaching, and it throws on a
    // null parent.
    View root = inflater.inflate(R.layout.dialog_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order bt_close_sp, bt_incrise, bt_plus, img_bg_poster_seres,
    // textView2, txt_speed_sp. The first one that returns null ends the block, and id keeps that
    // ID for the message.
    missingId: {
      id = R.id.bt_close_sp;
      Button btCloseSp = rootView.findViewById(id);
      if (btCloseSp == null) {
        break missingId;
      }

      id = R.id.bt_incrise;
      Button btIncrise = rootView.findViewById(id);
      if (btIncrise == null) {
        break missingId;
      }

      id = R.id.bt_plus;
      Button btPlus = rootView.findViewById(id);
      if (btPlus == null) {
        break missingId;
      }

      // This ID is looked up as a RelativeLayout, so the view in the layout must be a
      // RelativeLayout or a subclass of it.
      id = R.id.img_bg_poster_seres;
      RelativeLayout imgBgPosterSeres = rootView.findViewById(id);
      if (imgBgPosterSeres == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txt_speed_sp;
      TextView txtSpeedSp = rootView.findViewById(id);
      if (txtSpeedSp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type fails here even
      // when every child was found.
      return new DialogSpeedBinding((LinearLayout) rootView, btCloseSp, btIncrise, btPlus,
          imgBgPosterSeres, textView2, txtSpeedSp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name of the single missing view. Views checked after it are
    // never tested.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
