/*
 * Holds typed views of the custom_menu layout: the LinearLayout root, also exposed as layMenu, a
 * close Button, a ListView list_menu and a Material TextInputEditText txt_search. bind looks up
 * the three children in order and throws a NullPointerException naming the first missing id;
 * inflate builds the layout and passes its root to bind.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.obverex.fanplayer.R;

public final class CustomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeMenu;

  @NonNull
  public final LinearLayout layMenu;

  @NonNull
  public final ListView listMenu;

  @NonNull
  public final TextInputEditText txtSearch;

  private CustomMenuBinding(@NonNull LinearLayout rootView, @NonNull Button closeMenu,
      @NonNull LinearLayout layMenu, @NonNull ListView listMenu,
      @NonNull TextInputEditText txtSearch) {
    this.rootView = rootView;
    this.closeMenu = closeMenu;
    this.layMenu = layMenu;
    this.listMenu = listMenu;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the new root for bind; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_menu;
      Button closeMenu = rootView.findViewById(id);
      if (closeMenu == null) {
        break missingId;
      }

      // The root itself, taken between lookups without a search, so it cannot fail and leaves id
      // as close_menu.
      LinearLayout layMenu = (LinearLayout) rootView;

      id = R.id.list_menu;
      ListView listMenu = rootView.findViewById(id);
      if (listMenu == null) {
        break missingId;
      }

      id = R.id.txt_search;
      // The result is cast to TextInputEditText, so a view with this id of another class throws
      // ClassCastException rather than the missing-id error.
      TextInputEditText txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      return new CustomMenuBinding((LinearLayout) rootView, closeMenu, layMenu, listMenu,
          txtSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
