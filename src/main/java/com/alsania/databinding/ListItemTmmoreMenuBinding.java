/*
 * Binds the single TextView with id lblMoreTitle under the RelativeLayout root of
 * list_item_tmmore_menu. The steps are the same as in the more-menu item binding, but there is no
 * icon, and bind throws a NullPointerException naming lblMoreTitle when that view is missing.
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

public final class ListItemTmmoreMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblMoreTitle;

  private ListItemTmmoreMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lblMoreTitle) {
    this.rootView = rootView;
    this.lblMoreTitle = lblMoreTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTmmoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTmmoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tmmore_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTmmoreMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ListItemMoreMenuBinding uses the same id. The lookup is limited to rootView's subtree, so
      // each binding finds the view only inside the layout it was given.
      id = R.id.lblMoreTitle;
      TextView lblMoreTitle = rootView.findViewById(id);
      if (lblMoreTitle == null) {
        break missingId;
      }

      return new ListItemTmmoreMenuBinding((RelativeLayout) rootView, lblMoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
