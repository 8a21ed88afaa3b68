/*
 * Binds the report_card_row_view layout into a holder with its LinearLayout root and four children
 * found by ID. inflate builds the tree and calls bind. bind reuses the root as mainView, then
 * resolves sub_view, tv_subject, tv_total and view_bottom in that order. The first failed lookup
 * ends the labeled block and throws a NullPointerException that names the missing resource, so the
 * layout must define all four IDs.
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

public final class ReportCardRowViewBinding implements ViewBinding {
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
   * Declared as View, so the layout may use any view class for view_bottom.
   */
  @NonNull
  public final View viewBottom;

  private ReportCardRowViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainView,
      @NonNull LinearLayout subView, @NonNull TextView tvSubject, @NonNull TextView tvTotal,
      @NonNull View viewBottom) {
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
  public static ReportCardRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCardRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root itself because attachToRoot is false. The parent only supplies layout
    // params until addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.report_card_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCardRowViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mainView is the root and equals getRoot(). A root of another type throws
      // ClassCastException here, before any lookup.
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

      return new ReportCardRowViewBinding((LinearLayout) rootView, mainView, subView, tvSubject,
          tvTotal, viewBottom);
    }
    // Reached only by break; resolving the name from id gives the first lookup that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
