/*
 * Binds the payment screen layout. Its RelativeLayout root contains a pay button, a ListView, two
 * RelativeLayouts, a Spinner, a SwipeRefreshLayout, a Toolbar and two text views. The inflate
 * overloads inflate the layout and pass the root to bind. bind checks the nine IDs one by one and
 * returns an instance holding them all, or throws with the name of the first ID it could not find.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * Holds only references and adds no behaviour of its own; callers configure the exposed views
 * directly.
 */
public final class ActivityCommonPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RelativeLayout lytAtomPayment;

  @NonNull
  public final RelativeLayout lytSpinner;

  @NonNull
  public final Spinner spAcademicYear;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshAtomPayment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoPaymentData;

  @NonNull
  public final TextView txtAcademicYear;

  /**
   * Stores the nine child views and the root without checking them, relying on bind to have found
   * each one.
   */
  private ActivityCommonPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPayNow, @NonNull ListView listview,
      @NonNull RelativeLayout lytAtomPayment, @NonNull RelativeLayout lytSpinner,
      @NonNull Spinner spAcademicYear, @NonNull SwipeRefreshLayout swipeRefreshAtomPayment,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoPaymentData,
      @NonNull TextView txtAcademicYear) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.listview = listview;
    this.lytAtomPayment = lytAtomPayment;
    this.lytSpinner = lytSpinner;
    this.spAcademicYear = spAcademicYear;
    this.swipeRefreshAtomPayment = swipeRefreshAtomPayment;
    this.toolbar = toolbar;
    this.tvNoPaymentData = tvNoPaymentData;
    this.txtAcademicYear = txtAcademicYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching happens below, so
    // the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.activity_common_payment, parent, false);
    // If this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all nine IDs. The root itself must also be a
   * RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityCommonPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so the error code after the block knows which view was
      // missing. If sp_academic_year is absent, for example, id equals R.id.sp_academic_year at
      // the break.
      id = R.id.btn_pay_now;
      Button btnPayNow = rootView.findViewById(id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.lyt_atom_payment;
      RelativeLayout lytAtomPayment = rootView.findViewById(id);
      if (lytAtomPayment == null) {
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

      id = R.id.swipe_refresh_atom_payment;
      SwipeRefreshLayout swipeRefreshAtomPayment = rootView.findViewById(id);
      if (swipeRefreshAtomPayment == null) {
        break missingId;
      }

      // The lookup expects the androidx Toolbar type. A view with this ID of another class fails
      // the implicit cast with ClassCastException rather than the missing-view error.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      // Reached only after all nine lookups returned non-null views. The root is cast to
      // RelativeLayout here.
      return new ActivityCommonPaymentBinding((RelativeLayout) rootView, btnPayNow, listview,
          lytAtomPayment, lytSpinner, spAcademicYear, swipeRefreshAtomPayment, toolbar,
          tvNoPaymentData, txtAcademicYear);
    }
    // The message carries the resource name rather than the integer, so the failing ID can be read
    // directly from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
