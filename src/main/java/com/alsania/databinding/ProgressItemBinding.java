/*
 * Binds the progress_item layout: a LinearLayout root and one ProgressBar inside it. bind exposes
 * the root twice, as getRoot() and as the LinearLayout1 field. It also requires the ProgressBar to
 * be found by ID, otherwise it throws a NullPointerException naming the ID.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final ProgressBar imgProgress;

  private ProgressItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearLayout1,
      @NonNull ProgressBar imgProgress) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.imgProgress = imgProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the method returns the row itself; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
      // LinearLayout1 is the root itself, not a looked-up child. The cast fails with
      // ClassCastException if the root is another type.
      LinearLayout LinearLayout1 = (LinearLayout) rootView;

      // With a single required child, a direct null check stands in for the labeled block.
      ProgressBar imgProgress = rootView.findViewById(R.id.img_progress);
      if (imgProgress == null) {
          String missingId = rootView.getResources().getResourceName(R.id.img_progress);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      return new ProgressItemBinding((LinearLayout) rootView, LinearLayout1, imgProgress);
  }
}
