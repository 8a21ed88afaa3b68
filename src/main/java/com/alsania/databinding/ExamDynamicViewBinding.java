/*
 * Inflates or wraps the exam_dynamic_view layout and exposes eight typed children: a button, a
 * RelativeLayout, a LinearLayout, four text views and a plain View. inflate always goes through
 * bind, which looks up the eight IDs in declaration order and stops at the first missing one.
 * Callers therefore get either a fully populated holder or a NullPointerException naming that ID.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ExamDynamicViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDateImg;

  @NonNull
  public final RelativeLayout infoLyt;

  /**
   * Typed as LinearLayout, so the view under lyt_exams must be a LinearLayout or a subclass of it
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout lytExams;

  @NonNull
  public final TextView previousComment;

  @NonNull
  public final TextView todayComment;

  @NonNull
  public final TextView tomorrowComment;

  @NonNull
  public final TextView upcomingComment;

  /**
   * Kept as a plain View, so a view of any type under view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ExamDynamicViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnDateImg,
      @NonNull RelativeLayout infoLyt, @NonNull LinearLayout lytExams,
      @NonNull TextView previousComment, @NonNull TextView todayComment,
      @NonNull TextView tomorrowComment, @NonNull TextView upcomingComment,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnDateImg = btnDateImg;
    this.infoLyt = infoLyt;
    this.lytExams = lytExams;
    this.previousComment = previousComment;
    this.todayComment = todayComment;
    this.tomorrowComment = tomorrowComment;
    this.upcomingComment = upcomingComment;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamDynamicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamDynamicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_dynamic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamDynamicViewBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error. With btn_date_img present but info_lyt missing, id is
    // R.id.info_lyt when the break happens, and that name goes into the exception.
    missingId: {
      id = R.id.btn_date_img;
      // findViewById is generic, so each assignment like this one casts to the declared type; a
      // view of the wrong class under one of these IDs raises ClassCastException rather than the
      // missing-view exception.
      Button btnDateImg = rootView.findViewById(id);
      if (btnDateImg == null) {
        break missingId;
      }

      id = R.id.info_lyt;
      RelativeLayout infoLyt = rootView.findViewById(id);
      if (infoLyt == null) {
        break missingId;
      }

      id = R.id.lyt_exams;
      LinearLayout lytExams = rootView.findViewById(id);
      if (lytExams == null) {
        break missingId;
      }

      id = R.id.previous_comment;
      TextView previousComment = rootView.findViewById(id);
      if (previousComment == null) {
        break missingId;
      }

      id = R.id.today_comment;
      TextView todayComment = rootView.findViewById(id);
      if (todayComment == null) {
        break missingId;
      }

      id = R.id.tomorrow_comment;
      TextView tomorrowComment = rootView.findViewById(id);
      if (tomorrowComment == null) {
        break missingId;
      }

      id = R.id.upcoming_comment;
      TextView upcomingComment = rootView.findViewById(id);
      if (upcomingComment == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ExamDynamicViewBinding((LinearLayout) rootView, btnDateImg, infoLyt, lytExams,
          previousComment, todayComment, tomorrowComment, upcomingComment, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
