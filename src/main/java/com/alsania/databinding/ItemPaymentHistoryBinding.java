/*
 * Gives typed access to the children of the item_payment_history layout: a CardView root with a
 * status ImageView and five TextViews. inflate builds the tree and calls bind. bind looks each
 * child up once, in field order, and either returns a binding with every field set or throws,
 * naming the first id it could not find.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemPaymentHistoryBinding implements ViewBinding {
  /**
   * The card, returned as CardView by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvYetToPay;

  private ItemPaymentHistoryBinding(@NonNull CardView rootView, @NonNull ImageView imgStatus,
      @NonNull TextView tvDiscount, @NonNull TextView tvPaid, @NonNull TextView tvTerm,
      @NonNull TextView tvTotal, @NonNull TextView tvYetToPay) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.tvDiscount = tvDiscount;
    this.tvPaid = tvPaid;
    this.tvTerm = tvTerm;
    this.tvTotal = tvTotal;
    this.tvYetToPay = tvYetToPay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is unattached and has no container layout params.
   */
  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the false flag defers attaching to the check
    // below.
    View root = inflater.inflate(R.layout.item_payment_history, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the child
    // that was missing.
    missingId: {
      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      TextView tvPaid = rootView.findViewById(id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = rootView.findViewById(id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_yet_to_pay;
      TextView tvYetToPay = rootView.findViewById(id);
      if (tvYetToPay == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed, and requires the root to be a CardView for the
      // cast.
      return new ItemPaymentHistoryBinding((CardView) rootView, imgStatus, tvDiscount, tvPaid,
          tvTerm, tvTotal, tvYetToPay);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
