/*
 * Binds the fragment_seek_to_dialog layout, which has a ConstraintLayout root and nine required
 * children: three edit texts, five text views and an inner ConstraintLayout. Callers get an
 * instance from inflate or from bind. bind finds every child by ID and either returns a binding in
 * which all fields are non-null or throws naming the first missing ID. The root, not a
 * LinearLayout as in the other dialogs, is what getRoot returns.
 */
package com.obverex.fanplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obverex.fanplayer.R;

public final class FragmentSeekToDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstDot;

  @NonNull
  public final EditText hour;

  @NonNull
  public final EditText minute;

  @NonNull
  public final EditText second;

  @NonNull
  public final TextView secondDot;

  @NonNull
  public final ConstraintLayout seekEditTextLinear;

  @NonNull
  public final TextView seekToText;

  @NonNull
  public final TextView totalDurationText;

  @NonNull
  public final TextView videoDuration;

  private FragmentSeekToDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstDot, @NonNull EditText hour, @NonNull EditText minute,
      @NonNull EditText second, @NonNull TextView secondDot,
      @NonNull ConstraintLayout seekEditTextLinear, @NonNull TextView seekToText,
      @NonNull TextView totalDurationText, @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.firstDot = firstDot;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
    this.secondDot = secondDot;
    this.seekEditTextLinear = seekEditTextLinear;
    this.seekToText = seekToText;
    this.totalDurationText = totalDurationText;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeekToDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets default layout params when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeekToDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the explicit addView attaches the root, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_seek_to_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeekToDialogBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in the order firstDot, hour, minute, second, secondDot,
    // seekEditTextLinear, seekToText, totalDurationText, videoDuration. For example, if both hour
    // and second are missing, the loop stops at hour and the message names hour; second is never
    // checked.
    missingId: {
      id = R.id.firstDot;
      TextView firstDot = rootView.findViewById(id);
      if (firstDot == null) {
        break missingId;
      }

      id = R.id.hour;
      EditText hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      EditText minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.second;
      EditText second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.secondDot;
      TextView secondDot = rootView.findViewById(id);
      if (secondDot == null) {
        break missingId;
      }

      // This child is typed as a ConstraintLayout, so the layout must declare that ID on a
      // ConstraintLayout or a subclass of it.
      id = R.id.seekEditTextLinear;
      ConstraintLayout seekEditTextLinear = rootView.findViewById(id);
      if (seekEditTextLinear == null) {
        break missingId;
      }

      id = R.id.seekToText;
      TextView seekToText = rootView.findViewById(id);
      if (seekToText == null) {
        break missingId;
      }

      id = R.id.totalDurationText;
      TextView totalDurationText = rootView.findViewById(id);
      if (totalDurationText == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      TextView videoDuration = rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSeekToDialogBinding((ConstraintLayout) rootView, firstDot, hour, minute,
          second, secondDot, seekEditTextLinear, seekToText, totalDurationText, videoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name from getResourceName rather than the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
