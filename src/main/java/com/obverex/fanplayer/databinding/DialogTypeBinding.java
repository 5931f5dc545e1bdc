/*
 * Binds the dialog_type layout, whose root LinearLayout also serves as one of its named children,
 * together with a button, a list view and two text views. bind resolves each child by ID and
 * throws a NullPointerException naming the first ID it cannot find. The inflate overloads create
 * the tree and then call bind.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obverex.fanplayer.R;

public final class DialogTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeMenu;

  @NonNull
  public final LinearLayout layMenu;

  @NonNull
  public final ListView listMenu;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtType;

  private DialogTypeBinding(@NonNull LinearLayout rootView, @NonNull Button closeMenu,
      @NonNull LinearLayout layMenu, @NonNull ListView listMenu, @NonNull TextView txtCountry,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.closeMenu = closeMenu;
    this.layMenu = layMenu;
    this.listMenu = listMenu;
    this.txtCountry = txtCountry;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. With attachToParent true, addView does so and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, carrying the failing ID
    // in id.
    missingId: {
      id = R.id.close_menu;
      Button closeMenu = rootView.findViewById(id);
      if (closeMenu == null) {
        break missingId;
      }

      // The root view itself is the menu layout.
      LinearLayout layMenu = (LinearLayout) rootView;

      // No lookup is made for the menu layout, so it can never take the missing-ID path. Of the
      // four IDs actually searched, the failing one is reported in the order close_menu,
      // list_menu, txt_country, txt_type.
      id = R.id.list_menu;
      ListView listMenu = rootView.findViewById(id);
      if (listMenu == null) {
        break missingId;
      }

      id = R.id.txt_country;
      TextView txtCountry = rootView.findViewById(id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      // rootView and layMenu are the same object, so getRoot() and layMenu always return one view.
      return new DialogTypeBinding((LinearLayout) rootView, closeMenu, layMenu, listMenu,
          txtCountry, txtType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
