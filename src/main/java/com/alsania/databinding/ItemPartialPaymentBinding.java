/*
 * Wraps the item_partial_payment layout, a CardView root holding a CheckBox, five TextViews and
 * one EditText, in a binding with typed fields. inflate builds the layout and calls bind. bind
 * looks up each child and throws at the first missing one, so every field of a returned binding is
 * set.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemPartialPaymentBinding implements ViewBinding {
  /**
   * The card, exposed as CardView through getRoot.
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

  /**
   * An EditText rather than a TextView, so its content can be edited, unlike the other txt fields.
   */
  @NonNull
  public final EditText txtYetToPay;

  private ItemPartialPaymentBinding(@NonNull CardView rootView, @NonNull CheckBox checkbox,
      @NonNull TextView txtDiscount, @NonNull TextView txtInstallment, @NonNull TextView txtLate,
      @NonNull TextView txtPaid, @NonNull TextView txtTotal, @NonNull EditText txtYetToPay) {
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

  /**
   * No parent means no container layout params and no attaching.
   */
  @NonNull
  public static ItemPartialPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartialPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attaching happens below, if
    // requested.
    View root = inflater.inflate(R.layout.item_partial_payment, parent, false);
    // Requesting attachment with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartialPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // id tracks the current lookup, so a break leaves it holding the first id found missing, and
    // that id is the one reported.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // Each field is tied to its layout view by the R.id reference named here, such as
      // txt_discount for txtDiscount, not by the field's own name.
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
      // A view with this id that is not an EditText throws ClassCastException on assignment
      // instead of breaking out.
      EditText txtYetToPay = rootView.findViewById(id);
      if (txtYetToPay == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemPartialPaymentBinding((CardView) rootView, checkbox, txtDiscount,
          txtInstallment, txtLate, txtPaid, txtTotal, txtYetToPay);
    }
    // The message carries the resource name of the missing child rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
