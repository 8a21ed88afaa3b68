/*
 * Wraps the item_events layout, a LinearLayout root with a date label and an event label, built
 * either through inflate or by binding an existing view, and throws naming whichever label id is
 * not found first.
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

public final class ItemEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblEvent;

  private ItemEventsBinding(@NonNull LinearLayout rootView, @NonNull TextView lblDate,
      @NonNull TextView lblEvent) {
    this.rootView = rootView;
    this.lblDate = lblDate;
    this.lblEvent = lblEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false: any parent only provides layout parameters, and attaching, if
    // requested, happens next, so the root returned by inflate is the item itself.
    View root = inflater.inflate(R.layout.item_events, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // lbl_date is checked before lbl_event, so if both are absent the error reports lbl_date.
    missingId: {
      id = R.id.lbl_date;
      TextView lblDate = rootView.findViewById(id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lbl_event;
      TextView lblEvent = rootView.findViewById(id);
      if (lblEvent == null) {
        break missingId;
      }

      return new ItemEventsBinding((LinearLayout) rootView, lblDate, lblEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
