/*
 * Wraps the rotating progress dialog layout as a ViewBinding holding its root ConstraintLayout and
 * one ImageView. Both inflate overloads end in bind, which can also take a view that is already
 * inflated. bind looks the image up by id and throws a NullPointerException naming the id if it is
 * absent.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class RotatingProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRotationClock;

  private RotatingProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRotationClock) {
    this.rootView = rootView;
    this.imgRotationClock = imgRotationClock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotatingProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotatingProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached but with the real parent lets the inflater build layout params for the
    // root from that parent. Attaching happens below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rotating_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotatingProgressDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view for the error message.
    int id;
    missingId: {
      id = R.id.img_rotation_clock;
      ImageView imgRotationClock = rootView.findViewById(id);
      if (imgRotationClock == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new RotatingProgressDialogBinding((ConstraintLayout) rootView, imgRotationClock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
