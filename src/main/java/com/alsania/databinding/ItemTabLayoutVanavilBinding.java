/*
 * Binds the tab item layout, whose root is itself the only bound view, a TextView. inflate builds
 * it and bind wraps it without any id lookup.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemTabLayoutVanavilBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabItem;

  private ItemTabLayoutVanavilBinding(@NonNull TextView rootView, @NonNull TextView tvTabItem) {
    this.rootView = rootView;
    this.tvTabItem = tvTabItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabLayoutVanavilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabLayoutVanavilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_layout_vanavil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabLayoutVanavilBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the id lookups other bindings do; a null root
    // throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvTabItem are the same object, so setting text through either reference changes
    // one view; a root that is not a TextView throws ClassCastException here.
    TextView tvTabItem = (TextView) rootView;

    return new ItemTabLayoutVanavilBinding((TextView) rootView, tvTabItem);
  }
}
