/*
 * Keeps typed references to the RecyclerView and TextView of the fragment_gallery_list layout,
 * whose root is a RelativeLayout. Both inflate methods pass the new tree to bind, which returns an
 * instance only if both views are found and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentGalleryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView galleryList;

  @NonNull
  public final TextView textViewNoGallery;

  private FragmentGalleryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView galleryList, @NonNull TextView textViewNoGallery) {
    this.rootView = rootView;
    this.galleryList = galleryList;
    this.textViewNoGallery = textViewNoGallery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; addView attaches the root afterwards,
   * and true with a null parent throws there.
   */
  @NonNull
  public static FragmentGalleryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gallery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gallery_list;
      RecyclerView galleryList = rootView.findViewById(id);
      if (galleryList == null) {
        break missingId;
      }

      id = R.id.textViewNoGallery;
      TextView textViewNoGallery = rootView.findViewById(id);
      if (textViewNoGallery == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when bind is given a root that is not a
      // RelativeLayout.
      return new FragmentGalleryListBinding((RelativeLayout) rootView, galleryList,
          textViewNoGallery);
    }
    // If gallery_list is absent the block exits before textViewNoGallery is looked up, so the
    // message names gallery_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
