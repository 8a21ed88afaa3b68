/*
 * Wraps the payment row with a late fee so callers reach its checkbox and six text views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind, which resolves every child by id once. It then either returns a fully
 * populated instance or throws. A caller may also call bind directly on a row that is already
 * inflated, and the instance keeps no state beyond these references.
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

public final class ItemPaymentWithLatefeeBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to it, so a layout whose root is another view
   * class fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtInstallment;

  @NonNull
  public final TextView txtLate;

  @NonNull
  public final TextView txtPaid;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtYetToPay;

  private ItemPaymentWithLatefeeBinding(@NonNull CardView rootView, @NonNull CheckBox checkbox,
      @NonNull TextView txtDiscount, @NonNull TextView txtInstallment, @NonNull TextView txtLate,
      @NonNull TextView txtPaid, @NonNull TextView txtTotal, @NonNull TextView txtYetToPay) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.txtDiscount = txtDiscount;
    this.txtInstallment = txtInstallment;
    this.txtLate = txtLate;
    this.txtPaid = txtPaid;
    this.txtTotal = txtTotal;
    this.txtYetToPay = txtYetToPay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentWithLatefeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentWithLatefeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so here the parent only supplies LayoutParams and
    // the single add happens below; parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_payment_with_latefee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentWithLatefeeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Each lookup sets id before searching, so on a break id holds the first missing view in the
    // order checked; with txt_late and txt_total both absent, the message names txt_late.
    missingId: {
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

      id = R.id.txt_late;
      TextView txtLate = rootView.findViewById(id);
      if (txtLate == null) {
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

      // Reached only after all seven lookups returned a view, so no field of the new instance is
      // null.
      return new ItemPaymentWithLatefeeBinding((CardView) rootView, checkbox, txtDiscount,
          txtInstallment, txtLate, txtPaid, txtTotal, txtYetToPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
