/*
 * Maps the payment-term layout onto typed view fields: inflate builds the view tree and hands it
 * to bind, which finds the three buttons and the toolbar by ID and throws if any is absent.
 * Instances come only from bind, so every field holds a view found under the same root.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ActivityPaymentTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTerm1;

  @NonNull
  public final Button btnTerm2;

  @NonNull
  public final Button btnTerm3;

  @NonNull
  public final Toolbar toolbarPaymentTerm;

  private ActivityPaymentTermBinding(@NonNull LinearLayout rootView, @NonNull Button btnTerm1,
      @NonNull Button btnTerm2, @NonNull Button btnTerm3, @NonNull Toolbar toolbarPaymentTerm) {
    this.rootView = rootView;
    this.btnTerm1 = btnTerm1;
    this.btnTerm2 = btnTerm2;
    this.btnTerm3 = btnTerm3;
    this.toolbarPaymentTerm = toolbarPaymentTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params and leaves the root
    // unattached; attaching happens below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_payment_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentTermBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block past the constructor; id keeps the ID last
    // tried, so if btn_term2 is absent the error names btn_term2, not btn_term1.
    missingId: {
      id = R.id.btn_term1;
      Button btnTerm1 = rootView.findViewById(id);
      if (btnTerm1 == null) {
        break missingId;
      }

      id = R.id.btn_term2;
      Button btnTerm2 = rootView.findViewById(id);
      if (btnTerm2 == null) {
        break missingId;
      }

      id = R.id.btn_term3;
      Button btnTerm3 = rootView.findViewById(id);
      if (btnTerm3 == null) {
        break missingId;
      }

      id = R.id.toolbar_payment_term;
      Toolbar toolbarPaymentTerm = rootView.findViewById(id);
      if (toolbarPaymentTerm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityPaymentTermBinding((LinearLayout) rootView, btnTerm1, btnTerm2, btnTerm3,
          toolbarPaymentTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
