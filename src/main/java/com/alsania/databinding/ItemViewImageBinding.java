/*
 * Binds a single-image layout rooted at a RelativeLayout whose only tracked child is a
 * TouchImageView from the app's models package. inflate creates the tree, and bind looks up that
 * one child, returning the holder or throwing when it is absent.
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

public final class ItemViewImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView imgAndroid;

  private ItemViewImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView imgAndroid) {
    this.rootView = rootView;
    this.imgAndroid = imgAndroid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: the parent only informs layout params, and attachToParent true with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_android;
      TouchImageView imgAndroid = rootView.findViewById(id);
      if (imgAndroid == null) {
        break missingId;
      }

      // With a single lookup, reaching here means img_android was found; the root cast requires a
      // RelativeLayout.
      return new ItemViewImageBinding((RelativeLayout) rootView, imgAndroid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
