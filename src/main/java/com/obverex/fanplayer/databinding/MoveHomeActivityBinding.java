/*
 * Gives typed access to the views of the move_home_activity layout: two buttons, a grid, a list
 * and a text field, along with the root RelativeLayout. The inflate methods build the layout and
 * pass its root to bind. bind finds the five child views by ID and builds the instance only if all
 * five exist. The root field and getRoot return the same object, because bind takes the top-level
 * view itself for both.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obverex.fanplayer.R;

public final class MoveHomeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btLang;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final GridView gridMoves;

  @NonNull
  public final ListView listCat;

  /**
   * Same object as rootView. bind fills it by casting the top-level view, not by an ID lookup, so
   * it can never be the view reported missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EditText txtSearch;

  private MoveHomeActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btLang,
      @NonNull Button btSearch, @NonNull GridView gridMoves, @NonNull ListView listCat,
      @NonNull RelativeLayout root, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btLang = btLang;
    this.btSearch = btSearch;
    this.gridMoves = gridMoves;
    this.listCat = listCat;
    this.root = root;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the inflater returns the root rather than parent;
    // parent still supplies layout params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.move_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveHomeActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bt_lang;
      Button btLang = rootView.findViewById(id);
      if (btLang == null) {
        break missingId;
      }

      id = R.id.bt_search;
      Button btSearch = rootView.findViewById(id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.grid_moves;
      GridView gridMoves = rootView.findViewById(id);
      if (gridMoves == null) {
        break missingId;
      }

      id = R.id.list_cat;
      ListView listCat = rootView.findViewById(id);
      if (listCat == null) {
        break missingId;
      }

      // No lookup or null check here: the top-level view is the root itself. The cast throws a
      // ClassCastException if that view is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.txt_search;
      EditText txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      return new MoveHomeActivityBinding((RelativeLayout) rootView, btLang, btSearch, gridMoves,
          listCat, root, txtSearch);
    }
    // If only txt_search is absent, every earlier lookup succeeded, so id still holds
    // R.id.txt_search and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
