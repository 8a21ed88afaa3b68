/*
 * Binds fragment_school_events. inflate builds the layout and feeds its root to bind, which
 * fetches a recycler view, a swipe-refresh layout and two text views by id and keeps them in final
 * fields beside the LinearLayout root. A missing id makes bind throw, so a returned binding always
 * has all four views.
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

public final class FragmentSchoolEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView examTimetable;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtExamname;

  @NonNull
  public final TextView txtNoTimetable;

  private FragmentSchoolEventsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView examTimetable, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView txtExamname, @NonNull TextView txtNoTimetable) {
    this.rootView = rootView;
    this.examTimetable = examTimetable;
    this.swiperefresh = swiperefresh;
    this.txtExamname = txtExamname;
    this.txtNoTimetable = txtNoTimetable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without a parent and
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, even when requested, so that only the addView call below
    // attaches the root. A true attachToParent with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.fragment_school_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.exam_timetable;
      RecyclerView examTimetable = rootView.findViewById(id);
      if (examTimetable == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.txt_examname;
      TextView txtExamname = rootView.findViewById(id);
      if (txtExamname == null) {
        break missingId;
      }

      id = R.id.txtNoTimetable;
      TextView txtNoTimetable = rootView.findViewById(id);
      if (txtNoTimetable == null) {
        break missingId;
      }

      return new FragmentSchoolEventsBinding((LinearLayout) rootView, examTimetable, swiperefresh,
          txtExamname, txtNoTimetable);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form. For example, if the
    // first three lookups succeed and the last fails, id still holds R.id.txtNoTimetable, so the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
