/*
 * Wraps an inflated report card layout whose root is a LinearLayout, holding typed references to
 * eleven child views so callers need not look them up themselves. Instances come only from bind,
 * either on an existing view tree or through the inflate overloads, which inflate the layout
 * resource and pass its root to bind. bind looks up each required view by ID in a fixed order and
 * fails on the first one it cannot find, so a returned binding has every field set. All fields are
 * final and assigned once in the private constructor.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * This class, ActivityReportCardBinding, is a generated binding class for the activity_report_card
 * layout file. It provides access to the views within the report card layout and manages the
 * binding between the layout and the underlying Java code.
 */
public final class ActivityReportCardBinding implements ViewBinding {
  /**
   * The root view passed to bind, exposed through getRoot as the LinearLayout it was cast to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSchoolLogo;

  @NonNull
  public final LinearLayout lytMain;

  @NonNull
  public final LinearLayout lytMain1;

  @NonNull
  public final LinearLayout lytTotal;

  @NonNull
  public final LinearLayout lytTotal1;

  @NonNull
  public final LinearLayout reportLyt1;

  @NonNull
  public final LinearLayout reportLyt2;

  @NonNull
  public final LinearLayout reportLyt3;

  @NonNull
  public final Toolbar toolBarReportCard;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * Private so that every instance passes through bind's lookups first; it stores its arguments
   * without checking them.
   */
  private ActivityReportCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSchoolLogo, @NonNull LinearLayout lytMain,
      @NonNull LinearLayout lytMain1, @NonNull LinearLayout lytTotal,
      @NonNull LinearLayout lytTotal1, @NonNull LinearLayout reportLyt1,
      @NonNull LinearLayout reportLyt2, @NonNull LinearLayout reportLyt3,
      @NonNull Toolbar toolBarReportCard, @NonNull TextView tvExamName,
      @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.imgSchoolLogo = imgSchoolLogo;
    this.lytMain = lytMain;
    this.lytMain1 = lytMain1;
    this.lytTotal = lytTotal;
    this.lytTotal1 = lytTotal1;
    this.reportLyt1 = reportLyt1;
    this.reportLyt2 = reportLyt2;
    this.reportLyt3 = reportLyt3;
    this.toolBarReportCard = toolBarReportCard;
    this.tvExamName = tvExamName;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root.
    // Attaching happens separately below, which keeps the returned View as the inflated root
    // rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource ID in id before searching, so when a break leaves this
    // block, id names exactly the view that was not found. Lookups run in this order, and only the
    // first absent view is reported.
    missingId: {
      id = R.id.img_school_logo;
      ImageView imgSchoolLogo = rootView.findViewById(id);
      if (imgSchoolLogo == null) {
        break missingId;
      }

      id = R.id.lyt_main;
      LinearLayout lytMain = rootView.findViewById(id);
      if (lytMain == null) {
        break missingId;
      }

      id = R.id.lyt_main1;
      LinearLayout lytMain1 = rootView.findViewById(id);
      if (lytMain1 == null) {
        break missingId;
      }

      id = R.id.lyt_total;
      LinearLayout lytTotal = rootView.findViewById(id);
      if (lytTotal == null) {
        break missingId;
      }

      id = R.id.lyt_total1;
      LinearLayout lytTotal1 = rootView.findViewById(id);
      if (lytTotal1 == null) {
        break missingId;
      }

      id = R.id.report_lyt1;
      LinearLayout reportLyt1 = rootView.findViewById(id);
      if (reportLyt1 == null) {
        break missingId;
      }

      id = R.id.report_lyt2;
      LinearLayout reportLyt2 = rootView.findViewById(id);
      if (reportLyt2 == null) {
        break missingId;
      }

      id = R.id.report_lyt3;
      LinearLayout reportLyt3 = rootView.findViewById(id);
      if (reportLyt3 == null) {
        break missingId;
      }

      id = R.id.tool_bar_report_card;
      Toolbar toolBarReportCard = rootView.findViewById(id);
      if (toolBarReportCard == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView tvExamName = rootView.findViewById(id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child lookup succeeded.
      return new ActivityReportCardBinding((LinearLayout) rootView, imgSchoolLogo, lytMain,
          lytMain1, lytTotal, lytTotal1, reportLyt1, reportLyt2, reportLyt3, toolBarReportCard,
          tvExamName, tvSchoolName);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its package:type/entry
    // name for the message, so an absent tv_exam_name is reported by that name rather than as a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
