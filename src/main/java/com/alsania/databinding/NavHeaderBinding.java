/*
 * Binds the nav_header layout: a CoordinatorLayout root with one required ImageView. inflate
 * builds the tree and passes it to bind. bind finds the image by ID and fails with a
 * NullPointerException naming the ID when it is absent.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView;

  private NavHeaderBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this method can return it. The parent, if any, only lends
    // layout params until addView below.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
      // With a single required child, a plain if replaces the labeled-block pattern. The lookup
      // searches the root and all its descendants.
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
          String missingId = rootView.getResources().getResourceName(R.id.imageView);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The cast requires the root to be a CoordinatorLayout, else it throws ClassCastException.
      return new NavHeaderBinding((CoordinatorLayout) rootView, imageView);
  }
}
