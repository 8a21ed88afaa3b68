/*
 * Wraps the item_dropdown layout, a RelativeLayout root holding an image view and a student name
 * text view, creating the wrapper by inflation or from an existing view and throwing when either
 * child is absent.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemDropdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tvImage;

  @NonNull
  public final TextView tvStudentName;

  private ItemDropdownBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tvImage,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.tvImage = tvImage;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so the binding always wraps the inflated item root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.item_dropdown, parent, false);
    // A null parent combined with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run tvImage first, then tvStudentName; the first null stops the block with id still
    // set to that view.
    missingId: {
      id = R.id.tvImage;
      ImageView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws.
      return new ItemDropdownBinding((RelativeLayout) rootView, tvImage, tvStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
