/*
 * Binds the cal_item layout into final fields: a LinearLayout root with a date TextView, a date
 * icon ImageView and an event view. inflate creates the tree, and bind looks up the three ids in
 * order. bind returns a binding only when all three are present and otherwise throws
 * NullPointerException naming the first missing id.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class CalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView dateIcon;

  /**
   * Typed as a plain View, so whatever widget carries the event_view id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View eventView;

  private CalItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView dateIcon, @NonNull View eventView) {
    this.rootView = rootView;
    this.date = date;
    this.dateIcon = dateIcon;
    this.eventView = eventView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching; the flag check below decides whether parent receives the view.
    View root = inflater.inflate(R.layout.cal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_icon;
      ImageView dateIcon = rootView.findViewById(id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.event_view;
      View eventView = rootView.findViewById(id);
      if (eventView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CalItemBinding((LinearLayout) rootView, date, dateIcon, eventView);
    }
    // id here is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
