/*
 * Binds the fragment_online_session_attendance layout: a LinearLayout root with a date row
 * (container, calendar icon, date text), a session list and a no-session text. Either inflate
 * overload builds the tree and calls bind. bind looks up five children by ID in a fixed order. It
 * returns a binding only when all are present, and otherwise throws naming the first missing one.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentOnlineSessionAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final ImageView imageViewCalendar;

  @NonNull
  public final RecyclerView recyclerViewSession;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewNoSession;

  private FragmentOnlineSessionAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dateLayout, @NonNull ImageView imageViewCalendar,
      @NonNull RecyclerView recyclerViewSession, @NonNull TextView textViewDate,
      @NonNull TextView textViewNoSession) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.imageViewCalendar = imageViewCalendar;
    this.recyclerViewSession = recyclerViewSession;
    this.textViewDate = textViewDate;
    this.textViewNoSession = textViewNoSession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineSessionAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineSessionAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false ensures the inflater returns this layout's own root rather than the parent. The parent
    // is used for layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_online_session_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineSessionAttendanceBinding bind(@NonNull View rootView) {
    // id holds the ID currently being searched, so the exception after the block reports the first
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.dateLayout;
      RelativeLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.imageViewCalendar;
      ImageView imageViewCalendar = rootView.findViewById(id);
      if (imageViewCalendar == null) {
        break missingId;
      }

      id = R.id.recyclerViewSession;
      RecyclerView recyclerViewSession = rootView.findViewById(id);
      if (recyclerViewSession == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = rootView.findViewById(id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewNoSession;
      TextView textViewNoSession = rootView.findViewById(id);
      if (textViewNoSession == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-LinearLayout root throws ClassCastException
      // here.
      return new FragmentOnlineSessionAttendanceBinding((LinearLayout) rootView, dateLayout,
          imageViewCalendar, recyclerViewSession, textViewDate, textViewNoSession);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
