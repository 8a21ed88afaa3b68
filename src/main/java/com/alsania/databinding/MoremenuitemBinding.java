/*
 * Binds the moremenuitem layout, whose root is a single ImageView with no children to look up.
 * bind checks only for a null root and casts it, so imgMore and getRoot() refer to the same view.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class MoremenuitemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgMore;

  private MoremenuitemBinding(@NonNull ImageView rootView, @NonNull ImageView imgMore) {
    this.rootView = rootView;
    this.imgMore = imgMore;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoremenuitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoremenuitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the ImageView itself; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.moremenuitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoremenuitemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here, rather than the missing-view
    // NullPointerException used by layouts with children.
    ImageView imgMore = (ImageView) rootView;

    return new MoremenuitemBinding((ImageView) rootView, imgMore);
  }
}
