/*
 * Binds the menu-row layout R.layout.item_mainmenulist, whose root is a LinearLayout, and exposes
 * a title TextView and a plain View. inflate builds the tree and passes it to bind. bind looks up
 * the two children in order and throws a NullPointerException with the resource name of the first
 * one missing.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemMainmenulistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout layoutMenuRoot;

  @NonNull
  public final TextView lblMenuTitle;

  /**
   * Typed as a plain View, so any widget with this id satisfies bind.
   */
  @NonNull
  public final View vLeft;

  private ItemMainmenulistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMenuRoot, @NonNull TextView lblMenuTitle, @NonNull View vLeft) {
    this.rootView = rootView;
    this.layoutMenuRoot = layoutMenuRoot;
    this.lblMenuTitle = lblMenuTitle;
    this.vLeft = vLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainmenulistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainmenulistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_mainmenulist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainmenulistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      LinearLayout layoutMenuRoot = (LinearLayout) rootView;

      id = R.id.lblMenuTitle;
      TextView lblMenuTitle = rootView.findViewById(id);
      if (lblMenuTitle == null) {
        break missingId;
      }

      // Checked only after lblMenuTitle is found, so if both are missing the message names
      // lblMenuTitle.
      id = R.id.vLeft;
      View vLeft = rootView.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      return new ItemMainmenulistBinding((LinearLayout) rootView, layoutMenuRoot, lblMenuTitle,
          vLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
