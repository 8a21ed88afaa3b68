/*
 * Binds the list-row layout R.layout.item_list_view, whose root is a RelativeLayout, and exposes
 * that root plus one TextView. inflate creates the view tree and passes it to bind, which checks
 * for the text view and throws a NullPointerException naming its id if it is absent.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns both from the root view.
   */
  @NonNull
  public final RelativeLayout lytRecyclerItem;

  @NonNull
  public final TextView tvListItem;

  private ItemListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lytRecyclerItem, @NonNull TextView tvListItem) {
    this.rootView = rootView;
    this.lytRecyclerItem = lytRecyclerItem;
    this.tvListItem = tvListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view; it is attached below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The root itself is the row layout, so there is no lookup and no missing-id case for it; a
      // root of another type throws ClassCastException here.
      RelativeLayout lytRecyclerItem = (RelativeLayout) rootView;

      id = R.id.tv_list_item;
      TextView tvListItem = rootView.findViewById(id);
      if (tvListItem == null) {
        break missingId;
      }

      return new ItemListViewBinding((RelativeLayout) rootView, lytRecyclerItem, tvListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
