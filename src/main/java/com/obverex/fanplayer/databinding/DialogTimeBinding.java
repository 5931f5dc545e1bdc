/*
 * Exposes the children of the dialog_time layout: two buttons, three edit texts, a RelativeLayout
 * and a text view, all held under a LinearLayout root. bind resolves each ID inside the given root
 * and throws on the first one it cannot find. The inflate overloads only create the tree and
 * delegate to bind.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obverex.fanplayer.R;

public final class DialogTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btClose;

  @NonNull
  public final Button btGoto;

  @NonNull
  public final RelativeLayout imgBgPosterSeres;

  @NonNull
  public final EditText t1;

  @NonNull
  public final EditText t2;

  @NonNull
  public final EditText t3;

  @NonNull
  public final TextView textView2;

  private DialogTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btClose,
      @NonNull Button btGoto, @NonNull RelativeLayout imgBgPosterSeres, @NonNull EditText t1,
      @NonNull EditText t2, @NonNull EditText t3, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btGoto = btGoto;
    this.imgBgPosterSeres = imgBgPosterSeres;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to anything; the caller adds it to a window or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies only layout params at this point. With attachToParent true,
    // the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order, and id is reassigned before each one so a break reports
    // the right ID. For example, if only t3 is absent, the lookups for bt_close through t2
    // succeed, id becomes R.id.t3, and the exception names t3.
    missingId: {
      id = R.id.bt_close;
      Button btClose = rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_goto;
      Button btGoto = rootView.findViewById(id);
      if (btGoto == null) {
        break missingId;
      }

      // img_bg_poster_seres and textView2 also occur in dialog_speed. findViewById searches only
      // within this root, so the two layouts do not interfere.
      id = R.id.img_bg_poster_seres;
      RelativeLayout imgBgPosterSeres = rootView.findViewById(id);
      if (imgBgPosterSeres == null) {
        break missingId;
      }

      id = R.id.t1;
      EditText t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      EditText t2 = rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      EditText t3 = rootView.findViewById(id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogTimeBinding((LinearLayout) rootView, btClose, btGoto, imgBgPosterSeres, t1,
          t2, t3, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
