/*
 * Binds the item_menu layout: two text views found by ID plus the LinearLayout root, also exposed
 * as mainLay. bind returns a binding only when both IDs resolve inside the given root. The inflate
 * overloads create the tree first and then call bind.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obverex.fanplayer.R;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView favImg1;

  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final TextView txtChannel;

  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView favImg1,
      @NonNull LinearLayout mainLay, @NonNull TextView txtChannel) {
    this.rootView = rootView;
    this.favImg1 = favImg1;
    this.mainLay = mainLay;
    this.txtChannel = txtChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; with attachToParent true, addView attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    int id;
    // fav_img_1 is checked before txt_channel, so if both are missing the exception names
    // fav_img_1. Both IDs also appear in item_channel, but lookups stay inside this root.
    missingId: {
      id = R.id.fav_img_1;
      TextView favImg1 = rootView.findViewById(id);
      if (favImg1 == null) {
        break missingId;
      }

      // The root view itself is the main layout.
      LinearLayout mainLay = (LinearLayout) rootView;

      id = R.id.txt_channel;
      TextView txtChannel = rootView.findViewById(id);
      if (txtChannel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and used both as rootView and, through mainLay, as the
      // same object.
      return new ItemMenuBinding((LinearLayout) rootView, favImg1, mainLay, txtChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
