/*
 * Holds typed references to the fragment_report_card layout, whose LinearLayout root contains five
 * nested LinearLayouts. Each inflate overload inflates the layout without attaching, adds it to
 * the parent itself if asked, and then calls bind. bind finds the five containers by id in a fixed
 * order and constructs the binding only if all exist. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * The constructor is private, so every instance comes from bind and carries five non-null
 * containers from one layout tree.
 */
public final class FragmentReportCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lytMain;

  /**
   * lyt_pattern1 through lyt_pattern3 are three separate ids, each looked up on its own in bind.
   */
  @NonNull
  public final LinearLayout lytPattern1;

  @NonNull
  public final LinearLayout lytPattern2;

  @NonNull
  public final LinearLayout lytPattern3;

  @NonNull
  public final LinearLayout lytTotal;

  /**
   * Assigns the references unchecked; bind has already verified each one is non-null.
   */
  private FragmentReportCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lytMain,
      @NonNull LinearLayout lytPattern1, @NonNull LinearLayout lytPattern2,
      @NonNull LinearLayout lytPattern3, @NonNull LinearLayout lytTotal) {
    this.rootView = rootView;
    this.lytMain = lytMain;
    this.lytPattern1 = lytPattern1;
    this.lytPattern2 = lytPattern2;
    this.lytPattern3 = lytPattern3;
    this.lytTotal = lytTotal;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no effect until the caller adds the view to
   * a container.
   */
  @NonNull
  public static FragmentReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's top view and not the parent, keeping
    // what bind receives the same in both cases.
    View root = inflater.inflate(R.layout.fragment_report_card, parent, false);
    // A true value requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.lyt_main;
      LinearLayout lytMain = rootView.findViewById(id);
      if (lytMain == null) {
        break missingId;
      }

      id = R.id.lyt_pattern1;
      LinearLayout lytPattern1 = rootView.findViewById(id);
      if (lytPattern1 == null) {
        break missingId;
      }

      id = R.id.lyt_pattern2;
      LinearLayout lytPattern2 = rootView.findViewById(id);
      if (lytPattern2 == null) {
        break missingId;
      }

      id = R.id.lyt_pattern3;
      LinearLayout lytPattern3 = rootView.findViewById(id);
      if (lytPattern3 == null) {
        break missingId;
      }

      id = R.id.lyt_total;
      LinearLayout lytTotal = rootView.findViewById(id);
      if (lytTotal == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentReportCardBinding((LinearLayout) rootView, lytMain, lytPattern1,
          lytPattern2, lytPattern3, lytTotal);
    }
    // Only a break reaches this line, so id is the first missing container; if lyt_pattern2 and
    // lyt_total are both absent, only lyt_pattern2 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
