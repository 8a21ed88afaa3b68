/*
 * Looks up one Button and four TextViews in the item_fee_receipt layout and keeps them with the
 * layout's CardView root in public final fields. inflate builds the layout and hands its root to
 * bind, and bind can also be called on a root built elsewhere. A missing view stops bind with a
 * NullPointerException that names its id, so no instance exists with an unfilled field.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemFeeReceiptBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonViewReceipt;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewInstallment;

  @NonNull
  public final TextView textViewMethod;

  private ItemFeeReceiptBinding(@NonNull CardView rootView, @NonNull Button buttonViewReceipt,
      @NonNull TextView textViewAmount, @NonNull TextView textViewDate,
      @NonNull TextView textViewInstallment, @NonNull TextView textViewMethod) {
    this.rootView = rootView;
    this.buttonViewReceipt = buttonViewReceipt;
    this.textViewAmount = textViewAmount;
    this.textViewDate = textViewDate;
    this.textViewInstallment = textViewInstallment;
    this.textViewMethod = textViewMethod;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeeReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeeReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the CardView itself for bind, and addView then attaches
    // it only when asked; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_fee_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks buttonViewReceipt first and textViewMethod last; if, say, textViewDate is absent, id
   * stays at R.id.textViewDate and the two later lookups are skipped.
   */
  @NonNull
  public static ItemFeeReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonViewReceipt;
      Button buttonViewReceipt = rootView.findViewById(id);
      if (buttonViewReceipt == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = rootView.findViewById(id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = rootView.findViewById(id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewInstallment;
      TextView textViewInstallment = rootView.findViewById(id);
      if (textViewInstallment == null) {
        break missingId;
      }

      id = R.id.textViewMethod;
      TextView textViewMethod = rootView.findViewById(id);
      if (textViewMethod == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, and throws ClassCastException if the
      // root is not a CardView.
      return new ItemFeeReceiptBinding((CardView) rootView, buttonViewReceipt, textViewAmount,
          textViewDate, textViewInstallment, textViewMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
