/*
 * Binds one grid_item layout, a RelativeLayout cell with an icon, a badge area with a counter
 * background, and two text views, to typed final fields. inflate, which suits per-item creation,
 * always ends in bind. bind finds the children by id and throws a NullPointerException naming the
 * first absent one. Unlike the other children, lytGrid is not looked up but taken from the root
 * itself.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView counterBackground;

  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final RelativeLayout lytBadge;

  @NonNull
  public final RelativeLayout lytGrid;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvIconName;

  private GridItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView counterBackground,
      @NonNull CircleImageView imgIcon, @NonNull RelativeLayout lytBadge,
      @NonNull RelativeLayout lytGrid, @NonNull TextView tvIcon, @NonNull TextView tvIconName) {
    this.rootView = rootView;
    this.counterBackground = counterBackground;
    this.imgIcon = imgIcon;
    this.lytBadge = lytBadge;
    this.lytGrid = lytGrid;
    this.tvIcon = tvIcon;
    this.tvIconName = tvIconName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The item is inflated unattached so the parent's layout parameters apply. addView runs only
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so with several views missing, the error names the earliest:
      // counterBackground, then img_icon, then lyt_badge.
      id = R.id.counterBackground;
      ImageView counterBackground = (ImageView) rootView.findViewById(id);
      if (counterBackground == null) {
        break missingId;
      }

      id = R.id.img_icon;
      CircleImageView imgIcon = (CircleImageView) rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lyt_badge;
      RelativeLayout lytBadge = (RelativeLayout) rootView.findViewById(id);
      if (lytBadge == null) {
        break missingId;
      }

      // The root layout itself is the grid container
      RelativeLayout lytGrid = (RelativeLayout) rootView;

      // lytGrid cannot trigger a break, but its cast runs before this lookup and throws
      // ClassCastException if the root is not a RelativeLayout.
      id = R.id.tv_icon;
      TextView tvIcon = (TextView) rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_icon_name;
      TextView tvIconName = (TextView) rootView.findViewById(id);
      if (tvIconName == null) {
        break missingId;
      }

      // lytGrid and the root argument are the same object, so lytGrid and getRoot() return one
      // view.
      return new GridItemBinding((RelativeLayout) rootView, counterBackground, imgIcon, lytBadge,
          lytGrid, tvIcon, tvIconName);
    }
    // On this path id holds whichever of the five looked-up ids returned null. lytGrid never
    // reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
