/*
 * Holds typed references to the views of the fragment_time_table_two layout, so callers avoid
 * repeated lookups. The inflate overloads build the view tree and finish in bind, and bind can
 * also take a root inflated elsewhere. bind resolves four required children by id and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it stores the root and the
 * children in final fields, which never change afterwards.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentTimeTableTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLyt;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final RecyclerView timetable;

  @NonNull
  public final TextView txtNoTimetable;

  private FragmentTimeTableTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLyt, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull RecyclerView timetable, @NonNull TextView txtNoTimetable) {
    this.rootView = rootView;
    this.headerLyt = headerLyt;
    this.swiperefresh = swiperefresh;
    this.timetable = timetable;
    this.txtNoTimetable = txtNoTimetable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeTableTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeTableTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view. The add below happens only on request, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_time_table_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeTableTwoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup just tried, so after a break it names the missing view.
    // For example, if swiperefresh is absent, id is left as R.id.swiperefresh and the message ends
    // in id/swiperefresh.
    missingId: {
      id = R.id.header_lyt;
      LinearLayout headerLyt = (LinearLayout) rootView.findViewById(id);
      if (headerLyt == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.timetable;
      RecyclerView timetable = (RecyclerView) rootView.findViewById(id);
      if (timetable == null) {
        break missingId;
      }

      id = R.id.txtNoTimetable;
      TextView txtNoTimetable = (TextView) rootView.findViewById(id);
      if (txtNoTimetable == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // four lookups have succeeded.
      return new FragmentTimeTableTwoBinding((LinearLayout) rootView, headerLyt, swiperefresh,
          timetable, txtNoTimetable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
