/*
 * Wraps the activity_main layout: its LinearLayout root, also exposed as layBg, a ListView
 * list_app and a TextView txt_code. bind checks each child id in turn and throws a
 * NullPointerException naming the first one it cannot find; inflate builds the layout and passes
 * its root to bind.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obverex.fanplayer.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layBg;

  @NonNull
  public final ListView listApp;

  @NonNull
  public final TextView txtCode;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layBg,
      @NonNull ListView listApp, @NonNull TextView txtCode) {
    this.rootView = rootView;
    this.layBg = layBg;
    this.listApp = listApp;
    this.txtCode = txtCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layBg is the root itself, so it needs no lookup and cannot fail.
      LinearLayout layBg = (LinearLayout) rootView;

      id = R.id.list_app;
      ListView listApp = rootView.findViewById(id);
      if (listApp == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = rootView.findViewById(id);
      if (txtCode == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, layBg, listApp, txtCode);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
