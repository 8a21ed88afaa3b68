/*
 * Binds the layout_alert_dialog_image layout, exposing its single TouchImageView through a typed
 * field beside the RelativeLayout root. Inflation runs through the three-argument inflate, which
 * hands the new root to bind; bind looks up the one required child and either builds the holder or
 * throws an exception naming the missing id.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;
import com.alsania.models.TouchImageView;

public final class LayoutAlertDialogImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView imgProfilePhoto;

  private LayoutAlertDialogImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView imgProfilePhoto) {
    this.rootView = rootView;
    this.imgProfilePhoto = imgProfilePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; the parent, if given, only
    // shapes layout parameters before the optional manual addView.
    View root = inflater.inflate(R.layout.layout_alert_dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_profile_photo;
      TouchImageView imgProfilePhoto = (TouchImageView) rootView.findViewById(id);
      if (imgProfilePhoto == null) {
        break missingId;
      }

      // Reached only when the image view was found; the root must be a RelativeLayout or this cast
      // fails.
      return new LayoutAlertDialogImageBinding((RelativeLayout) rootView, imgProfilePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
