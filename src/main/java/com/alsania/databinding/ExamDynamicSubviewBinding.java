/*
 * Inflates or wraps the exam_dynamic_subview layout, a LinearLayout with one text view for a
 * duration and one for a subject. bind checks txtDuration, then txtSubject, and returns a holder
 * only when both exist; otherwise it throws, naming the missing one.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ExamDynamicSubviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtSubject;

  private ExamDynamicSubviewBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDuration,
      @NonNull TextView txtSubject) {
    this.rootView = rootView;
    this.txtDuration = txtDuration;
    this.txtSubject = txtSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamDynamicSubviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamDynamicSubviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_dynamic_subview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamDynamicSubviewBinding bind(@NonNull View rootView) {
    int id;
    // If txtDuration is missing, the block exits at once and txtSubject is never looked up, so the
    // message names txtDuration even when both are absent.
    missingId: {
      id = R.id.txtDuration;
      TextView txtDuration = rootView.findViewById(id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      TextView txtSubject = rootView.findViewById(id);
      if (txtSubject == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if a view of another type is passed to
      // bind.
      return new ExamDynamicSubviewBinding((LinearLayout) rootView, txtDuration, txtSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
