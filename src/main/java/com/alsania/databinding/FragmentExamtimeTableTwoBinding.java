/*
 * Keeps typed references to five views of the fragment_examtime_table_two layout, whose root is a
 * LinearLayout. Either inflate method builds the tree and passes it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks each view up by id in a fixed order and creates
 * the instance only when every lookup succeeds. Otherwise it throws a NullPointerException naming
 * the first id that was not found.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentExamtimeTableTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtExamname;

  @NonNull
  public final TextView txtNoTimetable;

  private FragmentExamtimeTableTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull ScrollView mainScroll,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView txtExamname,
      @NonNull TextView txtNoTimetable) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.mainScroll = mainScroll;
    this.swiperefresh = swiperefresh;
    this.txtExamname = txtExamname;
    this.txtNoTimetable = txtNoTimetable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static FragmentExamtimeTableTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with false even when a parent is given, so the parent only supplies layout params and
   * the addView below does the attaching; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentExamtimeTableTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_examtime_table_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamtimeTableTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.main_scroll;
      ScrollView mainScroll = rootView.findViewById(id);
      if (mainScroll == null) {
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

      // Only reached when all five views exist; the cast throws ClassCastException if the given
      // root is not a LinearLayout.
      return new FragmentExamtimeTableTwoBinding((LinearLayout) rootView, mainLayout, mainScroll,
          swiperefresh, txtExamname, txtNoTimetable);
    }
    // Reached only by a break, so id still holds the failed lookup: with main_layout present and
    // main_scroll absent, the message names main_scroll and the three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
