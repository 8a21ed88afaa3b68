/*
 * Binds the six EditText widgets of layout_split_payment_details, whose root is a LinearLayout, to
 * final fields. inflate inflates the layout without attaching it, optionally adds it to the given
 * parent, and then calls bind. bind looks up each id in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class LayoutSplitPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAggregatorCharges;

  @NonNull
  public final EditText etAggregatorChargesValue;

  @NonNull
  public final EditText etChildKey;

  @NonNull
  public final EditText etChildKeyValue;

  @NonNull
  public final EditText etSubAmt;

  @NonNull
  public final EditText etSubAmtValue;

  private LayoutSplitPaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAggregatorCharges, @NonNull EditText etAggregatorChargesValue,
      @NonNull EditText etChildKey, @NonNull EditText etChildKeyValue, @NonNull EditText etSubAmt,
      @NonNull EditText etSubAmtValue) {
    this.rootView = rootView;
    this.etAggregatorCharges = etAggregatorCharges;
    this.etAggregatorChargesValue = etAggregatorChargesValue;
    this.etChildKey = etChildKey;
    this.etChildKeyValue = etChildKeyValue;
    this.etSubAmt = etSubAmt;
    this.etSubAmtValue = etSubAmtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplitPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplitPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout's own root; a supplied parent
    // still provides its layout params, and attachment happens only through the addView call
    // below.
    View root = inflater.inflate(R.layout.layout_split_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplitPaymentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If et_child_key is missing, the first two lookups succeed,
    // the third returns null, and id still holds R.id.et_child_key, so the message names that id
    // rather than any later one that is also missing.
    missingId: {
      id = R.id.et_aggregator_charges;
      EditText etAggregatorCharges = rootView.findViewById(id);
      if (etAggregatorCharges == null) {
        break missingId;
      }

      id = R.id.et_aggregator_charges_value;
      EditText etAggregatorChargesValue = rootView.findViewById(id);
      if (etAggregatorChargesValue == null) {
        break missingId;
      }

      id = R.id.et_child_key;
      EditText etChildKey = rootView.findViewById(id);
      if (etChildKey == null) {
        break missingId;
      }

      id = R.id.et_child_key_value;
      EditText etChildKeyValue = rootView.findViewById(id);
      if (etChildKeyValue == null) {
        break missingId;
      }

      id = R.id.et_sub_amt;
      EditText etSubAmt = rootView.findViewById(id);
      if (etSubAmt == null) {
        break missingId;
      }

      id = R.id.et_sub_amt_value;
      EditText etSubAmtValue = rootView.findViewById(id);
      if (etSubAmtValue == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // a ClassCastException after all six lookups have succeeded.
      return new LayoutSplitPaymentDetailsBinding((LinearLayout) rootView, etAggregatorCharges,
          etAggregatorChargesValue, etChildKey, etChildKeyValue, etSubAmt, etSubAmtValue);
    }
    // Turns the failed numeric id into a readable resource name, so the message shows something
    // like id/et_child_key instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
