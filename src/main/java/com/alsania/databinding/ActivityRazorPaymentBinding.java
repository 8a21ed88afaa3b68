/*
 * Gives typed, non-null access to the fourteen views of another payment layout and to its
 * RelativeLayout root. inflate builds the tree from the layout resource and hands it to bind; bind
 * looks up every view by ID in a fixed order and throws a NullPointerException naming the first ID
 * it cannot find. Only bind calls the private constructor, so callers never see a partly bound
 * instance and can use every field without null checks.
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

public final class ActivityRazorPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot as the ViewBinding interface requires; it is the exact view passed to
   * bind.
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
  public final RelativeLayout lytRazorPayment;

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
  public final Toolbar toolbarRazorPayment;

  @NonNull
  public final TextView tvNoPaymentData;

  @NonNull
  public final TextView txtAcademicYear;

  /**
   * Only copies references; every argument was checked in bind first.
   */
  private ActivityRazorPaymentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPayNow,
      @NonNull Button btnPayPartial, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutFeeInstruction, @NonNull ListView listview,
      @NonNull RelativeLayout lytRazorPayment, @NonNull RelativeLayout lytSpinner,
      @NonNull Spinner spAcademicYear, @NonNull TextView textView,
      @NonNull TextView textViewPaymentInstruction, @NonNull TextView textViewReadMore,
      @NonNull Toolbar toolbarRazorPayment, @NonNull TextView tvNoPaymentData,
      @NonNull TextView txtAcademicYear) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.btnPayPartial = btnPayPartial;
    this.layoutBottom = layoutBottom;
    this.layoutFeeInstruction = layoutFeeInstruction;
    this.listview = listview;
    this.lytRazorPayment = lytRazorPayment;
    this.lytSpinner = lytSpinner;
    this.spAcademicYear = spAcademicYear;
    this.textView = textView;
    this.textViewPaymentInstruction = textViewPaymentInstruction;
    this.textViewReadMore = textViewReadMore;
    this.toolbarRazorPayment = toolbarRazorPayment;
    this.tvNoPaymentData = tvNoPaymentData;
    this.txtAcademicYear = txtAcademicYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRazorPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root attributes get no parent to build layout params from;
    // the three-argument form keeps them by passing a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRazorPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, if any, only supplies layout params, and the
    // addView below attaches the view, which fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_razor_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRazorPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to that view's ID, so a break leaves id on the failing one;
    // e.g. a layout without lytRazorPayment clears the first five lookups and the error names
    // lytRazorPayment.
    missingId: {
      // Lookups run in the same order as the fields, so when several views are absent only the
      // first in that order is reported.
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

      id = R.id.lytRazorPayment;
      RelativeLayout lytRazorPayment = rootView.findViewById(id);
      if (lytRazorPayment == null) {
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

      id = R.id.toolbarRazorPayment;
      Toolbar toolbarRazorPayment = rootView.findViewById(id);
      if (toolbarRazorPayment == null) {
        break missingId;
      }

      id = R.id.tv_no_payment_data;
      TextView tvNoPaymentData = rootView.findViewById(id);
      if (tvNoPaymentData == null) {
        break missingId;
      }

      id = R.id.txt_academic_year;
      TextView txtAcademicYear = rootView.findViewById(id);
      if (txtAcademicYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only after
      // all fourteen lookups succeed, so a missing view is reported before a wrong root type.
      return new ActivityRazorPaymentBinding((RelativeLayout) rootView, btnPayNow, btnPayPartial,
          layoutBottom, layoutFeeInstruction, listview, lytRazorPayment, lytSpinner, spAcademicYear,
          textView, textViewPaymentInstruction, textViewReadMore, toolbarRazorPayment,
          tvNoPaymentData, txtAcademicYear);
    }
    // Turns id into its full package:type/entry name, e.g. one ending in id/tv_no_payment_data, so
    // the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
