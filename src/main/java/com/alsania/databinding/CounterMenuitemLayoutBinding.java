/*
 * Gives typed access to the counter menu item layout, whose FrameLayout root also serves as
 * counterPanel. Both inflate overloads end in bind, which checks each child lookup and throws
 * naming the first view absent, so every field of an instance is set.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class CounterMenuitemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView counterBackground;

  @NonNull
  public final FrameLayout counterPanel;

  @NonNull
  public final RelativeLayout counterValuePanel;

  private CounterMenuitemLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView count,
      @NonNull ImageView counterBackground, @NonNull FrameLayout counterPanel,
      @NonNull RelativeLayout counterValuePanel) {
    this.rootView = rootView;
    this.count = count;
    this.counterBackground = counterBackground;
    this.counterPanel = counterPanel;
    this.counterValuePanel = counterValuePanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterMenuitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterMenuitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below through addView, which
    // throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.counter_menuitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterMenuitemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; break out with its id as soon as one is missing.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.counterBackground;
      ImageView counterBackground = rootView.findViewById(id);
      if (counterBackground == null) {
        break missingId;
      }

      // No lookup here: counterPanel is the root itself cast to FrameLayout, so it and getRoot
      // return the same object, and a root of any other type throws ClassCastException before
      // counterValuePanel is checked.
      FrameLayout counterPanel = (FrameLayout) rootView;

      id = R.id.counterValuePanel;
      RelativeLayout counterValuePanel = rootView.findViewById(id);
      if (counterValuePanel == null) {
        break missingId;
      }

      return new CounterMenuitemLayoutBinding((FrameLayout) rootView, count, counterBackground,
          counterPanel, counterValuePanel);
    }
    // id still holds the last id assigned before the break, e.g. R.id.counterBackground when count
    // was found but the background was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
