/*
 * Gives typed access to the on_activity_login layout: a LinearLayout root holding an EditText, a
 * Button and three TextViews. Both inflate methods pass the new root to bind. bind finds the five
 * child views by ID and calls the private constructor only when all five exist, so no field of an
 * instance is null.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obverex.fanplayer.R;

public final class OnActivityLoginBinding implements ViewBinding {
  /**
   * The top-level view, a LinearLayout rather than the RelativeLayout used by other layouts,
   * returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeTxt;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtLoginMessage;

  @NonNull
  public final TextView txtMac;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments without
   * checking them.
   */
  private OnActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText codeTxt,
      @NonNull Button loginBtn, @NonNull TextView textView3, @NonNull TextView txtLoginMessage,
      @NonNull TextView txtMac) {
    this.rootView = rootView;
    this.codeTxt = codeTxt;
    this.loginBtn = loginBtn;
    this.textView3 = textView3;
    this.txtLoginMessage = txtLoginMessage;
    this.txtMac = txtMac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false returns the root itself; attaching happens below only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.on_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so if both code_txt and txtMac
      // are missing, only code_txt is reported.
      id = R.id.code_txt;
      EditText codeTxt = rootView.findViewById(id);
      if (codeTxt == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txt_login_message;
      TextView txtLoginMessage = rootView.findViewById(id);
      if (txtLoginMessage == null) {
        break missingId;
      }

      id = R.id.txtMac;
      TextView txtMac = rootView.findViewById(id);
      if (txtMac == null) {
        break missingId;
      }

      // Throws a ClassCastException if the top-level view is not a LinearLayout, even when all
      // five children were found.
      return new OnActivityLoginBinding((LinearLayout) rootView, codeTxt, loginBtn, textView3,
          txtLoginMessage, txtMac);
    }
    // When only txtMac is missing, id still holds R.id.txtMac, and the message ends with its full
    // resource name in package:id/txtMac form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
