/*
 * Inflates or wraps the event_row layout, a RelativeLayout holding three text views for the date,
 * the event and the month. The one-argument inflate forwards with no parent. Both inflate paths
 * end in bind, which requires all three views and fails on the first absent one, checking in date,
 * event, month order.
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

public final class EventRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDateItem;

  @NonNull
  public final TextView tvEventItem;

  @NonNull
  public final TextView tvMonthItem;

  private EventRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDateItem,
      @NonNull TextView tvEventItem, @NonNull TextView tvMonthItem) {
    this.rootView = rootView;
    this.tvDateItem = tvDateItem;
    this.tvEventItem = tvEventItem;
    this.tvMonthItem = tvMonthItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the returned binding's root is
    // always the row itself, whether or not it was attached.
    View root = inflater.inflate(R.layout.event_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_date_item;
      // findViewById is generic, so this assignment casts to TextView; a view of another class
      // under this ID raises ClassCastException instead of the missing-view exception.
      TextView tvDateItem = rootView.findViewById(id);
      if (tvDateItem == null) {
        break missingId;
      }

      id = R.id.tv_event_item;
      TextView tvEventItem = rootView.findViewById(id);
      if (tvEventItem == null) {
        break missingId;
      }

      id = R.id.tv_month_item;
      TextView tvMonthItem = rootView.findViewById(id);
      if (tvMonthItem == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null views, which keeps the
      // @NonNull promise on the fields.
      return new EventRowBinding((RelativeLayout) rootView, tvDateItem, tvEventItem, tvMonthItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
