/*
 * Binds the school-events row: inflate builds the tree from its layout resource and passes the
 * root to bind. bind looks up the event name, exam date and upcoming-date views by id and returns
 * them in typed fields, or throws naming the first one missing.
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

public final class ItemSchoolEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView examDate;

  /**
   * Held as a plain View rather than a TextView, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View upcomingDate;

  private ItemSchoolEventsBinding(@NonNull LinearLayout rootView, @NonNull TextView eventName,
      @NonNull TextView examDate, @NonNull View upcomingDate) {
    this.rootView = rootView;
    this.eventName = eventName;
    this.examDate = examDate;
    this.upcomingDate = upcomingDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only provides LayoutParams during inflation; attaching is done
    // separately by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_school_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolEventsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.event_name;
      TextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.exam_date;
      TextView examDate = rootView.findViewById(id);
      if (examDate == null) {
        break missingId;
      }

      id = R.id.upcoming_date;
      View upcomingDate = rootView.findViewById(id);
      if (upcomingDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSchoolEventsBinding((LinearLayout) rootView, eventName, examDate,
          upcomingDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
