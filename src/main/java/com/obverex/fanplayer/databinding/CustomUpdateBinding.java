/*
 * Holds typed references to the four required child views of the custom_update layout and its
 * LinearLayout root, so callers reach them without repeated lookups. Both inflate overloads build
 * the view tree and pass it to bind, which checks every child and throws if one is absent. bind
 * can also be called directly on a tree that is already inflated.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.obverex.fanplayer.R;

public final class CustomUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextInputEditText txtCode;

  @NonNull
  public final TextView txtMessageUpdate;

  private CustomUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnYes, @NonNull TextInputEditText txtCode,
      @NonNull TextView txtMessageUpdate) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnYes = btnYes;
    this.txtCode = txtCode;
    this.txtMessageUpdate = txtMessageUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is left to the addView below, so setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view, checked in the order btn_close, btn_yes, txt_code, txt_message_update.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextInputEditText txtCode = rootView.findViewById(id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_message_update;
      TextView txtMessageUpdate = rootView.findViewById(id);
      if (txtMessageUpdate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomUpdateBinding((LinearLayout) rootView, btnClose, btnYes, txtCode,
          txtMessageUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
