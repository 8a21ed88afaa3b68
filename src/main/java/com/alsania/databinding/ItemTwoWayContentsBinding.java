/*
 * Wraps one inflated row layout that has a LinearLayout root, holding direct references to its
 * update container and two text views so callers need no repeated lookups. Both inflate overloads
 * create the view tree and hand it to bind. bind finds each child by ID, stops at the first one
 * that is absent, and otherwise builds a holder whose fields never change.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemTwoWayContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout lytUpdate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUpdateDateTime;

  private ItemTwoWayContentsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout lytUpdate, @NonNull TextView tvMessage,
      @NonNull TextView tvUpdateDateTime) {
    this.rootView = rootView;
    this.lytUpdate = lytUpdate;
    this.tvMessage = tvMessage;
    this.tvUpdateDateTime = tvUpdateDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoWayContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoWayContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // stays false here and is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_two_way_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoWayContentsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
    // first view not found, and the later lookups are skipped.
    missingId: {
      id = R.id.lyt_update;
      RelativeLayout lytUpdate = rootView.findViewById(id);
      if (lytUpdate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_update_date_time;
      TextView tvUpdateDateTime = rootView.findViewById(id);
      if (tvUpdateDateTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemTwoWayContentsBinding((LinearLayout) rootView, lytUpdate, tvMessage,
          tvUpdateDateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
