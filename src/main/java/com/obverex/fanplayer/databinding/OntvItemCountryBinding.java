/*
 * Binds the ontv_item_country layout, a LinearLayout root holding an ImageView and a TextView,
 * into one holder whose fields are final once built. Both inflate methods inflate the layout and
 * hand the result to bind, which resolves the children by id. Unlike the country2 variant, the
 * text view is looked up as txt_type.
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

public final class OntvItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Refers to the root LinearLayout, not to a child, because bind casts rootView for this field.
   */
  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final TextView txtType;

  private OntvItemCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout mainLay, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.img = img;
    this.mainLay = mainLay;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OntvItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OntvItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ontv_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast twice below; any other root type throws
   * ClassCastException before the holder is built.
   */
  @NonNull
  public static OntvItemCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id the error names when several views are missing: img is
    // checked first, then txt_type.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      LinearLayout mainLay = (LinearLayout) rootView;

      id = R.id.txt_type;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      return new OntvItemCountryBinding((LinearLayout) rootView, img, mainLay, txtType);
    }
    // getResourceName turns the numeric id left in id into its resource name, so the message reads
    // as a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
