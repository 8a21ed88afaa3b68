/*
 * Binds the report_card_sub_view layout, a LinearLayout root holding four text views and a plain
 * View. Both inflate overloads end in bind, which looks up tv_max_mark, tv_obtained_mark,
 * tv_papers, tv_pass_mark and view_bottom in that order. A null result at any step breaks out and
 * throws a NullPointerException naming that ID, so no holder is built from a partial tree.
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

public final class ReportCardSubViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMaxMark;

  @NonNull
  public final TextView tvObtainedMark;

  @NonNull
  public final TextView tvPapers;

  @NonNull
  public final TextView tvPassMark;

  /**
   * Typed as View, so any widget carrying view_bottom is accepted.
   */
  @NonNull
  public final View viewBottom;

  private ReportCardSubViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMaxMark,
      @NonNull TextView tvObtainedMark, @NonNull TextView tvPapers, @NonNull TextView tvPassMark,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.tvMaxMark = tvMaxMark;
    this.tvObtainedMark = tvObtainedMark;
    this.tvPapers = tvPapers;
    this.tvPassMark = tvPassMark;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCardSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCardSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so this returns the layout root. The attach below runs only when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.report_card_sub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCardSubViewBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share one failure path: a break leaves id at the ID that failed, e.g.
    // R.id.tv_papers when the first two resolve and it does not.
    missingId: {
      id = R.id.tv_max_mark;
      TextView tvMaxMark = rootView.findViewById(id);
      if (tvMaxMark == null) {
        break missingId;
      }

      id = R.id.tv_obtained_mark;
      TextView tvObtainedMark = rootView.findViewById(id);
      if (tvObtainedMark == null) {
        break missingId;
      }

      id = R.id.tv_papers;
      TextView tvPapers = rootView.findViewById(id);
      if (tvPapers == null) {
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

      // The cast requires a LinearLayout root, else it throws ClassCastException.
      return new ReportCardSubViewBinding((LinearLayout) rootView, tvMaxMark, tvObtainedMark,
          tvPapers, tvPassMark, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
