/*
 * Binds the report_card_first_pattern layout, a LinearLayout root whose children are a
 * sub-container, two text views and a plain View. The inflate overloads inflate it and call bind.
 * bind takes the root as mainView, then finds the other four by ID in order, failing at the first
 * missing one with a NullPointerException naming its resource. This bind follows the same steps
 * and IDs as ReportCardRowViewBinding's, so both layouts must define sub_view, tv_subject,
 * tv_total and view_bottom.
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

public final class ReportCardFirstPatternBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final LinearLayout subView;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTotal;

  /**
   * Typed as plain View, so any widget with this ID satisfies bind.
   */
  @NonNull
  public final View viewBottom;

  private ReportCardFirstPatternBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainView, @NonNull LinearLayout subView, @NonNull TextView tvSubject,
      @NonNull TextView tvTotal, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.subView = subView;
    this.tvSubject = tvSubject;
    this.tvTotal = tvTotal;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCardFirstPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCardFirstPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than the parent. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.report_card_first_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCardFirstPatternBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mainView is the root cast to LinearLayout, so it is the same object as getRoot(). No ID
      // lookup can fail for it, and id is set only from the next step on.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.sub_view;
      LinearLayout subView = rootView.findViewById(id);
      if (subView == null) {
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

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ReportCardFirstPatternBinding((LinearLayout) rootView, mainView, subView,
          tvSubject, tvTotal, viewBottom);
    }
    // id holds the last ID tried, e.g. R.id.tv_total when sub_view and tv_subject resolve but
    // tv_total does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
