/*
 * Binds the exam-marks layout to typed views: inflate creates R.layout.fragment_exam_marks and
 * passes its root to bind. bind finds five views by id, among them an ExpandableListView, an
 * ImageView and two TextViews, and gives them to the private constructor. The root must be a
 * LinearLayout. Either every view is found and a binding is returned, or bind throws and nothing
 * is returned.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentExamMarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final ExpandableListView expandableListViewExamMarks;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final TextView textViewNoExamMarks;

  @NonNull
  public final TextView txtCircularDate;

  /**
   * Called only from bind, with all five views already checked for null.
   */
  private FragmentExamMarksBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dateLayout,
      @NonNull ExpandableListView expandableListViewExamMarks, @NonNull ImageView imgCalendar,
      @NonNull TextView textViewNoExamMarks, @NonNull TextView txtCircularDate) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.expandableListViewExamMarks = expandableListViewExamMarks;
    this.imgCalendar = imgCalendar;
    this.textViewNoExamMarks = textViewNoExamMarks;
    this.txtCircularDate = txtCircularDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params here; adding the view to it is left to
    // the check below, so the flag alone decides.
    View root = inflater.inflate(R.layout.fragment_exam_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamMarksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run from dateLayout first to txtCircularDate last; with both img_calendar and
    // txtCircularDate absent, the break happens at img_calendar, so only that id is reported.
    missingId: {
      id = R.id.dateLayout;
      RelativeLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.expandableListViewExamMarks;
      ExpandableListView expandableListViewExamMarks = rootView.findViewById(id);
      if (expandableListViewExamMarks == null) {
        break missingId;
      }

      id = R.id.img_calendar;
      ImageView imgCalendar = rootView.findViewById(id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.textViewNoExamMarks;
      TextView textViewNoExamMarks = rootView.findViewById(id);
      if (textViewNoExamMarks == null) {
        break missingId;
      }

      id = R.id.txtCircularDate;
      TextView txtCircularDate = rootView.findViewById(id);
      if (txtCircularDate == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the tree's root is another view
      // type, even after all five lookups have passed.
      return new FragmentExamMarksBinding((LinearLayout) rootView, dateLayout,
          expandableListViewExamMarks, imgCalendar, textViewNoExamMarks, txtCircularDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
