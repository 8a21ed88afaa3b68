/*
 * Binds the fifteen views of the activity_atom_payment layout, plus its RelativeLayout root, to
 * typed final fields. Both inflate overloads inflate the layout unattached, optionally add it to a
 * parent, then hand the root to bind. bind looks up each id in a fixed order, and only when all
 * fifteen are found does it call the private constructor, so every public field of a returned
 * binding is non-null. The first lookup that fails ends the search, and bind throws a
 * NullPointerException naming that id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ActivityAtomPaymentBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot; it is the same view object passed to bind.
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
  public final RelativeLayout lytAtomPayment;

  @NonNull
  public final RelativeLayout lytSpinner;

  @NonNull
  public final Spinner spAcademicYear;

  /**
   * The field type is the androidx SwipeRefreshLayout, so the layout must declare that class for
   * this id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshAtomPayment;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewPaymentInstruction;

  @NonNull
  public final TextView textViewReadMore;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar; a view of the other class under
   * this id would fail the typed assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoPaymentData;

  @NonNull
  public final TextView txtAcademicYear;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivityAtomPaymentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPayNow,
      @NonNull Button btnPayPartial, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutFeeInstruction, @NonNull ListView listview,
      @NonNull RelativeLayout lytAtomPayment, @NonNull RelativeLayout lytSpinner,
      @NonNull Spinner spAcademicYear, @NonNull SwipeRefreshLayout swipeRefreshAtomPayment,
      @NonNull TextView textView, @NonNull TextView textViewPaymentInstruction,
      @NonNull TextView textViewReadMore, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoPaymentData, @NonNull TextView txtAcademicYear) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.btnPayPartial = btnPayPartial;
    this.layoutBottom = layoutBottom;
    this.layoutFeeInstruction = layoutFeeInstruction;
    this.listview = listview;
    this.lytAtomPayment = lytAtomPayment;
    this.lytSpinner = lytSpinner;
    this.spAcademicYear = spAcademicYear;
    this.swipeRefreshAtomPayment = swipeRefreshAtomPayment;
    this.textView = textView;
    this.textViewPaymentInstruction = textViewPaymentInstruction;
    this.textViewReadMore = textViewReadMore;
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
  public static ActivityAtomPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtomPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout's root rather than the parent;
    // attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_atom_payment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtomPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being sought, so a break leaves the block with id naming the missing
    // view.
    missingId: {
      // The lookups run in a fixed order and stop at the first miss: if both btn_pay_partial and
      // toolbar are absent, the exception names btn_pay_partial.
      id = R.id.btn_pay_now;
      Button btnPayNow = rootView.findViewById(R.id.btn_pay_now);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.btn_pay_partial;
      Button btnPayPartial = rootView.findViewById(R.id.btn_pay_partial);
      if (btnPayPartial == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = rootView.findViewById(R.id.layoutBottom);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutFeeInstruction;
      RelativeLayout layoutFeeInstruction = rootView.findViewById(R.id.layoutFeeInstruction);
      if (layoutFeeInstruction == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(R.id.listview);
      if (listview == null) {
        break missingId;
      }

      id = R.id.lyt_atom_payment;
      RelativeLayout lytAtomPayment = rootView.findViewById(R.id.lyt_atom_payment);
      if (lytAtomPayment == null) {
        break missingId;
      }

      id = R.id.lyt_spinner;
      RelativeLayout lytSpinner = rootView.findViewById(R.id.lyt_spinner);
      if (lytSpinner == null) {
        break missingId;
      }

      id = R.id.sp_academic_year;
      Spinner spAcademicYear = rootView.findViewById(R.id.sp_academic_year);
      if (spAcademicYear == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_atom_payment;
      // findViewById searches the whole subtree under rootView, so views nested inside this layout
      // are still found from the root.
      SwipeRefreshLayout swipeRefreshAtomPayment = rootView.findViewById(R.id.swipe_refresh_atom_payment);
      if (swipeRefreshAtomPayment == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewPaymentInstruction;
      TextView textViewPaymentInstruction = rootView.findViewById(R.id.textViewPaymentInstruction);
      if (textViewPaymentInstruction == null) {
        break missingId;
      }

      id = R.id.textViewReadMore;
      TextView textViewReadMore = rootView.findViewById(R.id.textViewReadMore);
      if (textViewReadMore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_payment_data;
      TextView tvNoPaymentData = rootView.findViewById(R.id.tv_no_payment_data);
      if (tvNoPaymentData == null) {
        break missingId;
      }

      id = R.id.txt_academic_year;
      TextView txtAcademicYear = rootView.findViewById(R.id.txt_academic_year);
      if (txtAcademicYear == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout or this cast throws a ClassCastException.
      return new ActivityAtomPaymentBinding((RelativeLayout) rootView, btnPayNow, btnPayPartial,
          layoutBottom, layoutFeeInstruction, listview, lytAtomPayment, lytSpinner, spAcademicYear,
          swipeRefreshAtomPayment, textView, textViewPaymentInstruction, textViewReadMore, toolbar,
          tvNoPaymentData, txtAcademicYear);
    }
    // getResourceName turns the numeric id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
