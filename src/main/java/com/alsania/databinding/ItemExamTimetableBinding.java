/*
 * Looks up the seventeen child views of the item_exam_timetable layout by id and holds them, with
 * the layout's CardView root, in public final fields, so callers reach each view without searching
 * again. Callers either pass a LayoutInflater to inflate, which builds the layout and hands its
 * root to bind, or call bind directly on a root they already have. bind checks the views one by
 * one and fails with a NullPointerException naming the first absent id, so a returned instance has
 * every field filled. The instance holds no other state.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * Instances come only from bind, since the constructor is private, and every path through inflate
 * ends in bind.
 */
public final class ItemExamTimetableBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to CardView; getRoot hands it to whoever attaches the
   * item.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView examDate;

  @NonNull
  public final RelativeLayout infoLyt;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final LinearLayout lytSecondExam;

  @NonNull
  public final TextView previousComment;

  /**
   * Typed as plain View, as are todayDate, tomorrowDate, upcomingDate and viewLine, so only View
   * methods such as setVisibility are available on them without a cast.
   */
  @NonNull
  public final View previousDate;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView todayComment;

  @NonNull
  public final View todayDate;

  @NonNull
  public final TextView tomorrowComment;

  @NonNull
  public final View tomorrowDate;

  @NonNull
  public final TextView tvSecondDuration;

  @NonNull
  public final TextView tvSecondSubject;

  @NonNull
  public final TextView upcomingComment;

  @NonNull
  public final View upcomingDate;

  @NonNull
  public final View viewLine;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, so the non-null
   * guarantee rests on bind.
   */
  private ItemExamTimetableBinding(@NonNull CardView rootView, @NonNull TextView duration,
      @NonNull TextView examDate, @NonNull RelativeLayout infoLyt, @NonNull LinearLayout lytParent,
      @NonNull LinearLayout lytSecondExam, @NonNull TextView previousComment,
      @NonNull View previousDate, @NonNull TextView subjectName, @NonNull TextView todayComment,
      @NonNull View todayDate, @NonNull TextView tomorrowComment, @NonNull View tomorrowDate,
      @NonNull TextView tvSecondDuration, @NonNull TextView tvSecondSubject,
      @NonNull TextView upcomingComment, @NonNull View upcomingDate, @NonNull View viewLine) {
    this.rootView = rootView;
    this.duration = duration;
    this.examDate = examDate;
    this.infoLyt = infoLyt;
    this.lytParent = lytParent;
    this.lytSecondExam = lytSecondExam;
    this.previousComment = previousComment;
    this.previousDate = previousDate;
    this.subjectName = subjectName;
    this.todayComment = todayComment;
    this.todayDate = todayDate;
    this.tomorrowComment = tomorrowComment;
    this.tomorrowDate = tomorrowDate;
    this.tvSecondDuration = tvSecondDuration;
    this.tvSecondSubject = tvSecondSubject;
    this.upcomingComment = upcomingComment;
    this.upcomingDate = upcomingDate;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; when it is false, parent may be null and only serves the inflater.
   */
  @NonNull
  public static ItemExamTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own CardView rather than the parent, which
    // bind needs; a non-null parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.item_exam_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById in a fixed order, from duration to
   * view_line. The cast to CardView happens only after all lookups succeed, so a root with missing
   * views reports the missing id before any ClassCastException.
   */
  @NonNull
  public static ItemExamTimetableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if tomorrow_comment is absent, the first ten lookups succeed, id is left at
    // R.id.tomorrow_comment, and the lookups from tomorrow_date onwards never run, so only that
    // one id is reported even if later views are missing too.
    missingId: {
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.exam_date;
      TextView examDate = rootView.findViewById(id);
      if (examDate == null) {
        break missingId;
      }

      id = R.id.info_lyt;
      RelativeLayout infoLyt = rootView.findViewById(id);
      if (infoLyt == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      LinearLayout lytParent = rootView.findViewById(id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.lyt_second_exam;
      LinearLayout lytSecondExam = rootView.findViewById(id);
      if (lytSecondExam == null) {
        break missingId;
      }

      id = R.id.previous_comment;
      TextView previousComment = rootView.findViewById(id);
      if (previousComment == null) {
        break missingId;
      }

      id = R.id.previous_date;
      View previousDate = rootView.findViewById(id);
      if (previousDate == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.today_comment;
      TextView todayComment = rootView.findViewById(id);
      if (todayComment == null) {
        break missingId;
      }

      id = R.id.today_date;
      View todayDate = rootView.findViewById(id);
      if (todayDate == null) {
        break missingId;
      }

      id = R.id.tomorrow_comment;
      TextView tomorrowComment = rootView.findViewById(id);
      if (tomorrowComment == null) {
        break missingId;
      }

      id = R.id.tomorrow_date;
      View tomorrowDate = rootView.findViewById(id);
      if (tomorrowDate == null) {
        break missingId;
      }

      id = R.id.tv_second_duration;
      TextView tvSecondDuration = rootView.findViewById(id);
      if (tvSecondDuration == null) {
        break missingId;
      }

      id = R.id.tv_second_subject;
      TextView tvSecondSubject = rootView.findViewById(id);
      if (tvSecondSubject == null) {
        break missingId;
      }

      id = R.id.upcoming_comment;
      TextView upcomingComment = rootView.findViewById(id);
      if (upcomingComment == null) {
        break missingId;
      }

      id = R.id.upcoming_date;
      View upcomingDate = rootView.findViewById(id);
      if (upcomingDate == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemExamTimetableBinding((CardView) rootView, duration, examDate, infoLyt,
          lytParent, lytSecondExam, previousComment, previousDate, subjectName, todayComment,
          todayDate, tomorrowComment, tomorrowDate, tvSecondDuration, tvSecondSubject,
          upcomingComment, upcomingDate, viewLine);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
