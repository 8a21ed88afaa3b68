/*
 * Inflates or wraps the exam_timetable_activity layout, a LinearLayout containing a RecyclerView
 * and a SwipeRefreshLayout. bind looks up the list first and the refresh container second, and
 * throws naming whichever is not found first.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ExamTimetableActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView examTimeTable;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private ExamTimetableActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView examTimeTable, @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.examTimeTable = examTimeTable;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamTimetableActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamTimetableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is this layout's LinearLayout; it is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.exam_timetable_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamTimetableActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup: a break jumps past the return to
    // the throw, with id still holding the ID that came back null.
    missingId: {
      id = R.id.exam_time_table;
      RecyclerView examTimeTable = rootView.findViewById(id);
      if (examTimeTable == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      // Both child references are held in final fields, so a binding always refers to the views of
      // the root it was built from; a freshly inflated root needs its own bind call.
      return new ExamTimetableActivityBinding((LinearLayout) rootView, examTimeTable, swiperefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
