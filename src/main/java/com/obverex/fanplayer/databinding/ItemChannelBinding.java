/*
 * Binds the item_channel layout: five children found by ID plus the LinearLayout root, which
 * doubles as mainLay. bind searches each ID inside the given root and returns a binding only if
 * all are found; otherwise it throws naming the first missing ID. The inflate overloads build the
 * tree and delegate to bind.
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

public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView favImg1;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final View recordButton;

  @NonNull
  public final TextView txtChannel;

  @NonNull
  public final TextView txtNumber;

  private ItemChannelBinding(@NonNull LinearLayout rootView, @NonNull TextView favImg1,
      @NonNull ImageView icon, @NonNull LinearLayout mainLay, @NonNull View recordButton,
      @NonNull TextView txtChannel, @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.favImg1 = favImg1;
    this.icon = icon;
    this.mainLay = mainLay;
    this.recordButton = recordButton;
    this.txtChannel = txtChannel;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so attaching happens only through addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is fav_img_1, icon, recordButton, txt_channel, txt_number. With a missing
    // icon and txt_number, for example, the message names icon.
    missingId: {
      id = R.id.fav_img_1;
      TextView favImg1 = rootView.findViewById(id);
      if (favImg1 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root view itself is the main layout.
      LinearLayout mainLay = (LinearLayout) rootView;

      // recordButton is typed as plain View, so any widget class under this ID passes the check.
      id = R.id.recordButton;
      View recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.txt_channel;
      TextView txtChannel = rootView.findViewById(id);
      if (txtChannel == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      // mainLay and the root are one LinearLayout; the cast fails for any other root type.
      return new ItemChannelBinding((LinearLayout) rootView, favImg1, icon, mainLay, recordButton,
          txtChannel, txtNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
