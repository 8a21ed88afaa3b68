/*
 * Inflates or wraps the dialog_view_image layout and holds its ConstraintLayout root, a
 * TouchImageView for the picture and a text view for the name. bind resolves the image view first
 * and the name view second, so when both are absent the exception reports imageViewProfile.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;
import com.alsania.models.TouchImageView;

public final class DialogViewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchImageView imageViewProfile;

  @NonNull
  public final TextView textViewChildName;

  private DialogViewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView imageViewProfile, @NonNull TextView textViewChildName) {
    this.rootView = rootView;
    this.imageViewProfile = imageViewProfile;
    this.textViewChildName = textViewChildName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true, the root is then
    // added to parent as its last child.
    View root = inflater.inflate(R.layout.dialog_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewProfile;
      TouchImageView imageViewProfile = rootView.findViewById(id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.textViewChildName;
      TextView textViewChildName = rootView.findViewById(id);
      if (textViewChildName == null) {
        break missingId;
      }

      // The view passed to bind must itself be a ConstraintLayout, while the two children only
      // need to be somewhere beneath it, since findViewById searches the whole subtree.
      return new DialogViewImageBinding((ConstraintLayout) rootView, imageViewProfile,
          textViewChildName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
