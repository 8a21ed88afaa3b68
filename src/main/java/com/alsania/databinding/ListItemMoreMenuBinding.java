/*
 * Gives typed access to the icon ImageView and the title TextView of list_item_more_menu, whose
 * root is a RelativeLayout. inflate creates the view tree and passes it to bind, which finds both
 * children by id and throws a NullPointerException naming the first one that is absent.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ListItemMoreMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMoreIcon;

  @NonNull
  public final TextView lblMoreTitle;

  private ListItemMoreMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMoreIcon, @NonNull TextView lblMoreTitle) {
    this.rootView = rootView;
    this.imgMoreIcon = imgMoreIcon;
    this.lblMoreTitle = lblMoreTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the item's own root; when a parent is given,
    // the root still receives layout params from that parent.
    View root = inflater.inflate(R.layout.list_item_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMoreMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgMoreIcon;
      ImageView imgMoreIcon = rootView.findViewById(id);
      if (imgMoreIcon == null) {
        break missingId;
      }

      id = R.id.lblMoreTitle;
      TextView lblMoreTitle = rootView.findViewById(id);
      if (lblMoreTitle == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; binding a view of any other type throws a ClassCastException
      // here, even when both children were found.
      return new ListItemMoreMenuBinding((RelativeLayout) rootView, imgMoreIcon, lblMoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
