/*
 * Binds the fragment_attendance layout, whose root is a CoordinatorLayout, to 28 final view
 * fields. The two inflate methods create the root view and hand it to bind, which searches the
 * root and its descendants for each of the 28 IDs in a fixed order. The first lookup that returns
 * null ends the search, and a NullPointerException naming that ID is thrown; if all succeed the
 * constructor stores every reference. Unlike the sibling bindings, the root has no public alias
 * field and is reachable only through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

public final class FragmentAttendanceBinding implements ViewBinding {
  /**
   * The only reference to the root; getRoot returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout attendanceInfo;

  /**
   * Found by ID, so it is a view below the root rather than the root itself, which must be a
   * CoordinatorLayout.
   */
  @NonNull
  public final ConstraintLayout attendanceParent;

  /**
   * Calendar widget from the com.github.sundeepk compactcalendarview library; the binding only
   * fetches it and sets no listener or data.
   */
  @NonNull
  public final CompactCalendarView calendarViewAttendance;

  @NonNull
  public final CardView cardMonthly;

  @NonNull
  public final CardView cardOverall;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RelativeLayout layoutCalendar;

  @NonNull
  public final LinearLayout layoutIndication;

  @NonNull
  public final ConstraintLayout layoutMonthly;

  @NonNull
  public final LinearLayout lytAttendanceSectionHeader;

  @NonNull
  public final RelativeLayout monthToolbar;

  /**
   * Fetched as is; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerviewAttendance;

  /**
   * The eight numbered text views are looked up in the order textView, then textView1 through
   * textView7; a missing one ends the search there.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textViewOverallAbsentDays;

  @NonNull
  public final TextView textViewOverallAbsentDaysMonthly;

  @NonNull
  public final TextView textViewOverallPresentDays;

  @NonNull
  public final TextView textViewOverallPresentDaysMonthly;

  @NonNull
  public final TextView textViewOverallWorkingDays;

  @NonNull
  public final TextView textViewOverallWorkingDaysMonthly;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind passes the cast root plus 28 views in the same order as the fields are declared.
   */
  private FragmentAttendanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout attendanceInfo, @NonNull ConstraintLayout attendanceParent,
      @NonNull CompactCalendarView calendarViewAttendance, @NonNull CardView cardMonthly,
      @NonNull CardView cardOverall, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull RelativeLayout layoutCalendar, @NonNull LinearLayout layoutIndication,
      @NonNull ConstraintLayout layoutMonthly, @NonNull LinearLayout lytAttendanceSectionHeader,
      @NonNull RelativeLayout monthToolbar, @NonNull RecyclerView recyclerviewAttendance,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textViewOverallAbsentDays,
      @NonNull TextView textViewOverallAbsentDaysMonthly,
      @NonNull TextView textViewOverallPresentDays,
      @NonNull TextView textViewOverallPresentDaysMonthly,
      @NonNull TextView textViewOverallWorkingDays,
      @NonNull TextView textViewOverallWorkingDaysMonthly, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.attendanceInfo = attendanceInfo;
    this.attendanceParent = attendanceParent;
    this.calendarViewAttendance = calendarViewAttendance;
    this.cardMonthly = cardMonthly;
    this.cardOverall = cardOverall;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.layoutCalendar = layoutCalendar;
    this.layoutIndication = layoutIndication;
    this.layoutMonthly = layoutMonthly;
    this.lytAttendanceSectionHeader = lytAttendanceSectionHeader;
    this.monthToolbar = monthToolbar;
    this.recyclerviewAttendance = recyclerviewAttendance;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textViewOverallAbsentDays = textViewOverallAbsentDays;
    this.textViewOverallAbsentDaysMonthly = textViewOverallAbsentDaysMonthly;
    this.textViewOverallPresentDays = textViewOverallPresentDays;
    this.textViewOverallPresentDaysMonthly = textViewOverallPresentDaysMonthly;
    this.textViewOverallWorkingDays = textViewOverallWorkingDays;
    this.textViewOverallWorkingDaysMonthly = textViewOverallWorkingDaysMonthly;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is built without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the parent, if given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_attendance, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // A missing view in a freshly inflated layout surfaces here as the NullPointerException from
    // bind.
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // The lookups use the R.id names as the layout declares them, mixing snake_case (img_left,
    // tv_title) and camelCase (cardMonthly), while the fields are all camelCase.
    missingId: {
      id = R.id.attendance_info;
      ConstraintLayout attendanceInfo = rootView.findViewById(id);
      if (attendanceInfo == null) {
        break missingId;
      }

      id = R.id.attendance_parent;
      ConstraintLayout attendanceParent = rootView.findViewById(id);
      if (attendanceParent == null) {
        break missingId;
      }

      // findViewById returns the view typed to the declared variable; a view with this ID but
      // another class fails with a ClassCastException, not the missing-view error.
      id = R.id.calendarViewAttendance;
      CompactCalendarView calendarViewAttendance = rootView.findViewById(id);
      if (calendarViewAttendance == null) {
        break missingId;
      }

      id = R.id.cardMonthly;
      CardView cardMonthly = rootView.findViewById(id);
      if (cardMonthly == null) {
        break missingId;
      }

      id = R.id.cardOverall;
      CardView cardOverall = rootView.findViewById(id);
      if (cardOverall == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layoutCalendar;
      RelativeLayout layoutCalendar = rootView.findViewById(id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layoutIndication;
      LinearLayout layoutIndication = rootView.findViewById(id);
      if (layoutIndication == null) {
        break missingId;
      }

      id = R.id.layoutMonthly;
      ConstraintLayout layoutMonthly = rootView.findViewById(id);
      if (layoutMonthly == null) {
        break missingId;
      }

      id = R.id.lyt_attendance_section_header;
      LinearLayout lytAttendanceSectionHeader = rootView.findViewById(id);
      if (lytAttendanceSectionHeader == null) {
        break missingId;
      }

      id = R.id.month_toolbar;
      RelativeLayout monthToolbar = rootView.findViewById(id);
      if (monthToolbar == null) {
        break missingId;
      }

      // Lookup number 13 of 28; an absent view here means the 15 lookups after it are skipped.
      id = R.id.recyclerviewAttendance;
      RecyclerView recyclerviewAttendance = rootView.findViewById(id);
      if (recyclerviewAttendance == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // The six overall-day text views come in pairs, each plain name followed by its Monthly
      // counterpart; all six are required.
      id = R.id.textViewOverallAbsentDays;
      TextView textViewOverallAbsentDays = rootView.findViewById(id);
      if (textViewOverallAbsentDays == null) {
        break missingId;
      }

      id = R.id.textViewOverallAbsentDaysMonthly;
      TextView textViewOverallAbsentDaysMonthly = rootView.findViewById(id);
      if (textViewOverallAbsentDaysMonthly == null) {
        break missingId;
      }

      id = R.id.textViewOverallPresentDays;
      TextView textViewOverallPresentDays = rootView.findViewById(id);
      if (textViewOverallPresentDays == null) {
        break missingId;
      }

      id = R.id.textViewOverallPresentDaysMonthly;
      TextView textViewOverallPresentDaysMonthly = rootView.findViewById(id);
      if (textViewOverallPresentDaysMonthly == null) {
        break missingId;
      }

      id = R.id.textViewOverallWorkingDays;
      TextView textViewOverallWorkingDays = rootView.findViewById(id);
      if (textViewOverallWorkingDays == null) {
        break missingId;
      }

      id = R.id.textViewOverallWorkingDaysMonthly;
      TextView textViewOverallWorkingDaysMonthly = rootView.findViewById(id);
      if (textViewOverallWorkingDaysMonthly == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout happens only after all 28 lookups succeed, so a wrong
      // root type is detected last.
      return new FragmentAttendanceBinding((CoordinatorLayout) rootView, attendanceInfo,
          attendanceParent, calendarViewAttendance, cardMonthly, cardOverall, imgLeft, imgRight,
          layoutCalendar, layoutIndication, layoutMonthly, lytAttendanceSectionHeader, monthToolbar,
          recyclerviewAttendance, textView, textView1, textView2, textView3, textView4, textView5,
          textView6, textView7, textViewOverallAbsentDays, textViewOverallAbsentDaysMonthly,
          textViewOverallPresentDays, textViewOverallPresentDaysMonthly, textViewOverallWorkingDays,
          textViewOverallWorkingDaysMonthly, tvTitle);
    }
    // id is the ID of the first missing view in lookup order; for example, if textView3 is absent,
    // its name is reported even if later IDs are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
