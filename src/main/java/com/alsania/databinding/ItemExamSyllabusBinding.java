/*
 * Gives typed access to the item_exam_syllabus layout: a card root with two ConstraintLayout rows
 * and six text views. Both inflate overloads end in bind, which also accepts a view inflated
 * elsewhere. bind looks up all eight children in declaration order and either returns an instance
 * holding every one or throws naming the first absent id.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemExamSyllabusBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView; bind fills it by casting the view it receives.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView labelSubject;

  @NonNull
  public final TextView labelSyllabus;

  @NonNull
  public final ConstraintLayout lytSubject;

  @NonNull
  public final ConstraintLayout lytSyllabus;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSubjectColon;

  @NonNull
  public final TextView tvSyllabus;

  @NonNull
  public final TextView tvSyllabusColon;

  private ItemExamSyllabusBinding(@NonNull CardView rootView, @NonNull TextView labelSubject,
      @NonNull TextView labelSyllabus, @NonNull ConstraintLayout lytSubject,
      @NonNull ConstraintLayout lytSyllabus, @NonNull TextView tvSubject,
      @NonNull TextView tvSubjectColon, @NonNull TextView tvSyllabus,
      @NonNull TextView tvSyllabusColon) {
    this.rootView = rootView;
    this.labelSubject = labelSubject;
    this.labelSyllabus = labelSyllabus;
    this.lytSubject = lytSubject;
    this.lytSyllabus = lytSyllabus;
    this.tvSubject = tvSubject;
    this.tvSubjectColon = tvSubjectColon;
    this.tvSyllabus = tvSyllabus;
    this.tvSyllabusColon = tvSyllabusColon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamSyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attaching; the caller must add the card to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamSyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to LayoutInflater is always false, so the inflated card, not the parent, is
    // what bind receives; a given parent still shapes layout parameters.
    View root = inflater.inflate(R.layout.item_exam_syllabus, parent, false);
    // Attaching requires parent to be non-null, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamSyllabusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned ahead of each findViewById, so a break leaves it naming the lookup that
    // returned null, and lookups after that point are skipped.
    missingId: {
      id = R.id.label_subject;
      TextView labelSubject = rootView.findViewById(id);
      if (labelSubject == null) {
        break missingId;
      }

      id = R.id.label_syllabus;
      TextView labelSyllabus = rootView.findViewById(id);
      if (labelSyllabus == null) {
        break missingId;
      }

      id = R.id.lyt_subject;
      ConstraintLayout lytSubject = rootView.findViewById(id);
      if (lytSubject == null) {
        break missingId;
      }

      id = R.id.lyt_syllabus;
      ConstraintLayout lytSyllabus = rootView.findViewById(id);
      if (lytSyllabus == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_subject_colon;
      TextView tvSubjectColon = rootView.findViewById(id);
      if (tvSubjectColon == null) {
        break missingId;
      }

      id = R.id.tv_syllabus;
      TextView tvSyllabus = rootView.findViewById(id);
      if (tvSyllabus == null) {
        break missingId;
      }

      id = R.id.tv_syllabus_colon;
      TextView tvSyllabusColon = rootView.findViewById(id);
      if (tvSyllabusColon == null) {
        break missingId;
      }

      // All eight views were found; the cast demands the root be a CardView.
      return new ItemExamSyllabusBinding((CardView) rootView, labelSubject, labelSyllabus,
          lytSubject, lytSyllabus, tvSubject, tvSubjectColon, tvSyllabus, tvSyllabusColon);
    }
    // For example, a layout missing only tv_syllabus_colon passes the first seven lookups and
    // throws with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
