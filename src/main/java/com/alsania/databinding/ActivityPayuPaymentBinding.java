/*
 * Gives typed, non-null access to the thirteen views of a payment layout plus its root. inflate
 * builds the tree from the layout resource and passes it to bind, which looks each view up by ID
 * in field order and stops at the first one missing with a NullPointerException naming it. Because
 * the constructor is private and called only from bind, a caller holding an instance can use every
 * field without null checks.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ActivityPayuPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires; it is the view passed to
   * bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final Button btnPayPartial;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutFeeInstruction;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RelativeLayout lytSpinner;

  @NonNull
  public final Spinner spAcademicYear;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewPaymentInstruction;

  @NonNull
  public final TextView textViewReadMore;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtAcademicYear;

  /**
   * Stores references only; all lookup and validation happens in bind before this runs.
   */
  private ActivityPayuPaymentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPayNow,
      @NonNull Button btnPayPartial, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutFeeInstruction, @NonNull ListView listview,
      @NonNull RelativeLayout lytSpinner, @NonNull Spinner spAcademicYear,
      @NonNull TextView textView, @NonNull TextView textViewPaymentInstruction,
      @NonNull TextView textViewReadMore, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView txtAcademicYear) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.btnPayPartial = btnPayPartial;
    this.layoutBottom = layoutBottom;
    this.layoutFeeInstruction = layoutFeeInstruction;
    this.listview = listview;
    this.lytSpinner = lytSpinner;
    this.spAcademicYear = spAcademicYear;
    this.textView = textView;
    this.textViewPaymentInstruction = textViewPaymentInstruction;
    this.textViewReadMore = textViewReadMore;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtAcademicYear = txtAcademicYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayuPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root's layout attributes get
    // no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayuPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater only builds layout params from parent;
    // the addView below does the attaching, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_payu_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayuPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break jumps out it still holds the ID that
    // failed; e.g. a layout lacking sp_academic_year passes the first six lookups and reports
    // sp_academic_year.
    missingId: {
      id = R.id.btn_pay_now;
      Button btnPayNow = rootView.findViewById(id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.btn_pay_partial;
      Button btnPayPartial = rootView.findViewById(id);
      if (btnPayPartial == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutFeeInstruction;
      RelativeLayout layoutFeeInstruction = rootView.findViewById(id);
      if (layoutFeeInstruction == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.lyt_spinner;
      RelativeLayout lytSpinner = rootView.findViewById(id);
      if (lytSpinner == null) {
        break missingId;
      }

      id = R.id.sp_academic_year;
      Spinner spAcademicYear = rootView.findViewById(id);
      if (spAcademicYear == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewPaymentInstruction;
      TextView textViewPaymentInstruction = rootView.findViewById(id);
      if (textViewPaymentInstruction == null) {
        break missingId;
      }

      id = R.id.textViewReadMore;
      TextView textViewReadMore = rootView.findViewById(id);
      if (textViewReadMore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_academic_year;
      TextView txtAcademicYear = rootView.findViewById(id);
      if (txtAcademicYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout; no
      // binding is built until all thirteen lookups succeed.
      return new ActivityPayuPaymentBinding((RelativeLayout) rootView, btnPayNow, btnPayPartial,
          layoutBottom, layoutFeeInstruction, listview, lytSpinner, spAcademicYear, textView,
          textViewPaymentInstruction, textViewReadMore, toolbar, toolbarTitle, txtAcademicYear);
    }
    // Resolves the numeric ID to its full name in package:type/entry form, e.g. one ending in
    // id/btn_pay_now, so the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
