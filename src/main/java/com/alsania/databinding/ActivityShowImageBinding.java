/*
 * Binds the show-image screen layout, whose root is a ConstraintLayout, to typed references for
 * its image view and toolbar. The inflate overloads inflate the layout and pass the root to bind.
 * bind requires both views to be present and otherwise throws, so every binding holds non-null
 * references.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;
import com.alsania.models.TouchImageView;

public final class ActivityShowImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchImageView imageViewShowImage;

  @NonNull
  public final Toolbar toolbarShowImage;

  /**
   * Reached only from bind, after both views were found.
   */
  private ActivityShowImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView imageViewShowImage, @NonNull Toolbar toolbarShowImage) {
    this.rootView = rootView;
    this.imageViewShowImage = imageViewShowImage;
    this.toolbarShowImage = toolbarShowImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true the view is added
    // afterwards, and the returned binding still wraps the inflated root.
    View root = inflater.inflate(R.layout.activity_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageViewShowImage;
      TouchImageView imageViewShowImage = rootView.findViewById(id);
      if (imageViewShowImage == null) {
        break missingId;
      }

      id = R.id.toolbarShowImage;
      Toolbar toolbarShowImage = rootView.findViewById(id);
      if (toolbarShowImage == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityShowImageBinding((ConstraintLayout) rootView, imageViewShowImage,
          toolbarShowImage);
    }
    // id still holds whichever of the two IDs was last assigned, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
