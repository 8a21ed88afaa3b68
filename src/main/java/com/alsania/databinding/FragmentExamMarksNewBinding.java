/*
 * Binds the newer exam-marks layout to typed views: bind looks up six views by id under a
 * ConstraintLayout root, including an ExpandableListView, a Spinner and a SwipeRefreshLayout, and
 * stores them in an immutable instance. Both inflate overloads build the tree from
 * R.layout.fragment_exam_marks_new and then call bind, so a tree from either route goes through
 * the same checks. A missing view makes bind throw a NullPointerException naming its id rather
 * than return a partial binding.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentExamMarksNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableListView expandableListViewExamMarks;

  @NonNull
  public final RelativeLayout layoutYear;

  @NonNull
  public final Spinner spinnerAcademicYear;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshExamMarks;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewNoExamMarks;

  /**
   * Private, and bind calls it only once all six lookups have returned a view.
   */
  private FragmentExamMarksNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableListView expandableListViewExamMarks,
      @NonNull RelativeLayout layoutYear, @NonNull Spinner spinnerAcademicYear,
      @NonNull SwipeRefreshLayout swipeRefreshExamMarks, @NonNull TextView textView,
      @NonNull TextView textViewNoExamMarks) {
    this.rootView = rootView;
    this.expandableListViewExamMarks = expandableListViewExamMarks;
    this.layoutYear = layoutYear;
    this.spinnerAcademicYear = spinnerAcademicYear;
    this.swipeRefreshExamMarks = swipeRefreshExamMarks;
    this.textView = textView;
    this.textViewNoExamMarks = textViewNoExamMarks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamMarksNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamMarksNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exam_marks_new, parent, false);
    // Attaching requires a non-null parent; with a null parent and true, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamMarksNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so on a break it holds the id of the lookup that just
    // failed; e.g. a missing spinnerAcademicYear leaves id equal to R.id.spinnerAcademicYear.
    missingId: {
      id = R.id.expandableListViewExamMarks;
      ExpandableListView expandableListViewExamMarks = rootView.findViewById(id);
      if (expandableListViewExamMarks == null) {
        break missingId;
      }

      id = R.id.layoutYear;
      RelativeLayout layoutYear = rootView.findViewById(id);
      if (layoutYear == null) {
        break missingId;
      }

      id = R.id.spinnerAcademicYear;
      Spinner spinnerAcademicYear = rootView.findViewById(id);
      if (spinnerAcademicYear == null) {
        break missingId;
      }

      id = R.id.swipeRefreshExamMarks;
      SwipeRefreshLayout swipeRefreshExamMarks = rootView.findViewById(id);
      if (swipeRefreshExamMarks == null) {
        break missingId;
      }

      id = R.id.textView;
      // Assigning the found view to TextView casts it, so a view with this id but of another class
      // throws ClassCastException rather than breaking out.
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewNoExamMarks;
      TextView textViewNoExamMarks = rootView.findViewById(id);
      if (textViewNoExamMarks == null) {
        break missingId;
      }

      return new FragmentExamMarksNewBinding((ConstraintLayout) rootView,
          expandableListViewExamMarks, layoutYear, spinnerAcademicYear, swipeRefreshExamMarks,
          textView, textViewNoExamMarks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
