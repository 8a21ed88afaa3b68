/*
 * Wraps the academic year fee row layout, whose root is a CardView, exposing one CheckBox and five
 * TextViews for the discount, installment, paid, total and yet-to-pay values. Both inflate
 * overloads feed bind, which resolves each child by id in a fixed order and builds the binding
 * only once all six are found. The first absent view ends the lookup, and its resource name goes
 * into a NullPointerException.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class RowAcademicYearFeeInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtInstallment;

  @NonNull
  public final TextView txtPaid;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtYetToPay;

  private RowAcademicYearFeeInfoBinding(@NonNull CardView rootView, @NonNull CheckBox checkbox,
      @NonNull TextView txtDiscount, @NonNull TextView txtInstallment, @NonNull TextView txtPaid,
      @NonNull TextView txtTotal, @NonNull TextView txtYetToPay) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.txtDiscount = txtDiscount;
    this.txtInstallment = txtInstallment;
    this.txtPaid = txtPaid;
    this.txtTotal = txtTotal;
    this.txtYetToPay = txtYetToPay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent, so the root gets no layout params from a parent
   * and is not attached.
   */
  @NonNull
  public static RowAcademicYearFeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAcademicYearFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than passed here, so the inflater uses parent only
    // for layout params; a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_academic_year_fee_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAcademicYearFeeInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view for the error message.
    int id;
    missingId: {
      // Lookup order matters: if both the checkbox and txt_total were missing, only the checkbox
      // id would be reported, since the search stops at the first null.
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = rootView.findViewById(id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_installment;
      TextView txtInstallment = rootView.findViewById(id);
      if (txtInstallment == null) {
        break missingId;
      }

      id = R.id.txt_paid;
      TextView txtPaid = rootView.findViewById(id);
      if (txtPaid == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_yet_to_pay;
      TextView txtYetToPay = rootView.findViewById(id);
      if (txtYetToPay == null) {
        break missingId;
      }

      return new RowAcademicYearFeeInfoBinding((CardView) rootView, checkbox, txtDiscount,
          txtInstallment, txtPaid, txtTotal, txtYetToPay);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message; it
    // throws Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
