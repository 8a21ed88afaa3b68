/*
 * Keeps typed references to six views of the fragment_home_work layout under a LinearLayout root,
 * including a RecyclerView, an ImageView, a RelativeLayout and a SwipeRefreshLayout. The inflate
 * methods build the tree and pass it to bind. bind looks the views up by id in field order, calls
 * the private constructor once all are found, and otherwise throws a NullPointerException naming
 * the first id that was not found.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentHomeWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout calLyt;

  @NonNull
  public final RecyclerView homeworkList;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtHomeworkDate;

  @NonNull
  public final TextView txtNoHomework;

  private FragmentHomeWorkBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout calLyt, @NonNull RecyclerView homeworkList,
      @NonNull ImageView imgCalendar, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView txtHomeworkDate, @NonNull TextView txtNoHomework) {
    this.rootView = rootView;
    this.calLyt = calLyt;
    this.homeworkList = homeworkList;
    this.imgCalendar = imgCalendar;
    this.swiperefresh = swiperefresh;
    this.txtHomeworkDate = txtHomeworkDate;
    this.txtNoHomework = txtNoHomework;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached variant; the root gets no container layout params.
   */
  @NonNull
  public static FragmentHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is told not to attach so it returns the LinearLayout root rather than the parent,
   * which bind needs; attachment then goes through addView, and a null parent with true fails
   * there.
   */
  @NonNull
  public static FragmentHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // cal_lyt is checked first, so its absence is reported even if later views such as
      // img_calendar are missing too.
      id = R.id.cal_lyt;
      RelativeLayout calLyt = rootView.findViewById(id);
      if (calLyt == null) {
        break missingId;
      }

      id = R.id.homework_list;
      RecyclerView homeworkList = rootView.findViewById(id);
      if (homeworkList == null) {
        break missingId;
      }

      id = R.id.img_calendar;
      ImageView imgCalendar = rootView.findViewById(id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.txtHomeworkDate;
      TextView txtHomeworkDate = rootView.findViewById(id);
      if (txtHomeworkDate == null) {
        break missingId;
      }

      id = R.id.txtNoHomework;
      TextView txtNoHomework = rootView.findViewById(id);
      if (txtNoHomework == null) {
        break missingId;
      }

      // Only reached once all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentHomeWorkBinding((LinearLayout) rootView, calLyt, homeworkList, imgCalendar,
          swiperefresh, txtHomeworkDate, txtNoHomework);
    }
    // For example, with txtHomeworkDate present and txtNoHomework absent, id holds
    // R.id.txtNoHomework and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
