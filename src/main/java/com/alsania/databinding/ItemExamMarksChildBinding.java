/*
 * Gives typed access to the item_exam_marks_child layout: a card root containing five LinearLayout
 * sections and five text views. Either inflate overload ends in bind, which can also wrap a view
 * that already exists. bind resolves the ten children in declaration order, stopping at the first
 * absent one and throwing with that id's resource name. Otherwise every public field is set to a
 * found view, none of them null.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemExamMarksChildBinding implements ViewBinding {
  /**
   * Always the same view bind was given, cast to CardView, and handed back by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout lytDownloadReportCard;

  @NonNull
  public final LinearLayout lytRank;

  @NonNull
  public final LinearLayout lytSubject;

  @NonNull
  public final LinearLayout lytTitle;

  @NonNull
  public final LinearLayout lytTotal;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMarks;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTotal;

  private ItemExamMarksChildBinding(@NonNull CardView rootView,
      @NonNull LinearLayout lytDownloadReportCard, @NonNull LinearLayout lytRank,
      @NonNull LinearLayout lytSubject, @NonNull LinearLayout lytTitle,
      @NonNull LinearLayout lytTotal, @NonNull TextView tvGrade, @NonNull TextView tvMarks,
      @NonNull TextView tvRank, @NonNull TextView tvSubject, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.lytDownloadReportCard = lytDownloadReportCard;
    this.lytRank = lytRank;
    this.lytSubject = lytSubject;
    this.lytTitle = lytTitle;
    this.lytTotal = lytTotal;
    this.tvGrade = tvGrade;
    this.tvMarks = tvMarks;
    this.tvRank = tvRank;
    this.tvSubject = tvSubject;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamMarksChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamMarksChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching below means the wrapped root is the card, never the parent
    // that attaching inflation would return.
    View root = inflater.inflate(R.layout.item_exam_marks_child, parent, false);
    // Requesting attachment needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamMarksChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ten lookups share one id variable; it is overwritten before each findViewById, so the
    // value left at a break identifies the failed lookup.
    missingId: {
      id = R.id.lyt_download_report_card;
      LinearLayout lytDownloadReportCard = rootView.findViewById(id);
      if (lytDownloadReportCard == null) {
        break missingId;
      }

      id = R.id.lyt_rank;
      LinearLayout lytRank = rootView.findViewById(id);
      if (lytRank == null) {
        break missingId;
      }

      id = R.id.lyt_subject;
      LinearLayout lytSubject = rootView.findViewById(id);
      if (lytSubject == null) {
        break missingId;
      }

      id = R.id.lyt_title;
      LinearLayout lytTitle = rootView.findViewById(id);
      if (lytTitle == null) {
        break missingId;
      }

      id = R.id.lyt_total;
      LinearLayout lytTotal = rootView.findViewById(id);
      if (lytTotal == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_marks;
      TextView tvMarks = rootView.findViewById(id);
      if (tvMarks == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the root to be a CardView.
      return new ItemExamMarksChildBinding((CardView) rootView, lytDownloadReportCard, lytRank,
          lytSubject, lytTitle, lytTotal, tvGrade, tvMarks, tvRank, tvSubject, tvTotal);
    }
    // For instance, if tv_marks were absent, tv_grade would already have been found and the
    // message would carry the resource name of tv_marks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
