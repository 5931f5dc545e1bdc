/*
 * Binds the vod_actvity_login layout, whose root is a ConstraintLayout, exposing a nested
 * ConstraintLayout, a ProgressBar and two TextViews. inflate creates the view tree and passes it
 * to bind, or callers pass an existing root to bind directly. bind resolves four children in a
 * fixed order and either returns a holder with all of them set or throws on the first id not
 * found, so a holder never carries a null view.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obverex.fanplayer.R;

public final class VodActvityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout inside the root, found by the id box_download3, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout boxDownload3;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView txSize;

  @NonNull
  public final TextView txtdata;

  private VodActvityLoginBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout boxDownload3, @NonNull ProgressBar progressBar3,
                                 @NonNull TextView txSize, @NonNull TextView txtdata) {
    this.rootView = rootView;
    this.boxDownload3 = boxDownload3;
    this.progressBar3 = progressBar3;
    this.txSize = txSize;
    this.txtdata = txtdata;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodActvityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached and only added to parent when attachToParent is true;
   * with true and a null parent the addView call throws.
   */
  @NonNull
  public static VodActvityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vod_actvity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodActvityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as box_download3, progressBar3, tx_size, txtdata; each failed lookup breaks out
    // with id still set to that view's id.
    missingId: {
      id = R.id.box_download3;
      ConstraintLayout boxDownload3 = rootView.findViewById(id);
      if (boxDownload3 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.tx_size;
      TextView txSize = rootView.findViewById(id);
      if (txSize == null) {
        break missingId;
      }

      id = R.id.txtdata;
      TextView txtdata = rootView.findViewById(id);
      if (txtdata == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new VodActvityLoginBinding((ConstraintLayout) rootView, boxDownload3, progressBar3,
              txSize, txtdata);
    }
    // Reports only the first missing view; e.g. if both tx_size and txtdata are gone, the message
    // names tx_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
