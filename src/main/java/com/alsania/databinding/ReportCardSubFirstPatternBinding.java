/*
 * Binds the report_card_sub_first_pattern layout: a LinearLayout root with two text views and a
 * plain View found by ID. The inflate overloads lead to bind, which resolves tv_max_mark,
 * tv_pass_mark and view_bottom in that order. It builds the holder only when all three exist, and
 * otherwise throws a NullPointerException naming the first absent ID.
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

public final class ReportCardSubFirstPatternBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMaxMark;

  @NonNull
  public final TextView tvPassMark;

  @NonNull
  public final View viewBottom;

  private ReportCardSubFirstPatternBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMaxMark, @NonNull TextView tvPassMark, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.tvMaxMark = tvMaxMark;
    this.tvPassMark = tvPassMark;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCardSubFirstPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCardSubFirstPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.report_card_sub_first_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCardSubFirstPatternBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the error path can name the failed one, e.g.
    // R.id.view_bottom when both text views resolve.
    missingId: {
      id = R.id.tv_max_mark;
      TextView tvMaxMark = rootView.findViewById(id);
      if (tvMaxMark == null) {
        break missingId;
      }

      id = R.id.tv_pass_mark;
      TextView tvPassMark = rootView.findViewById(id);
      if (tvPassMark == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ReportCardSubFirstPatternBinding((LinearLayout) rootView, tvMaxMark, tvPassMark,
          viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
