/*
 * Keeps typed references to six views of the fragment_fee_receipt layout, whose root is a
 * ConstraintLayout, among them a RecyclerView, a Spinner and a SwipeRefreshLayout. The inflate
 * methods create the tree and hand it to bind. bind resolves the views by id in declaration order
 * and either returns a new instance or throws a NullPointerException that names the first id it
 * could not find.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentFeeReceiptBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, typed as the ConstraintLayout that
   * bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout layoutYear;

  @NonNull
  public final RecyclerView recyclerViewFeeReceipt;

  @NonNull
  public final Spinner spinnerAcademicYear;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshFeeReceipt;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewNoFeeReceipts;

  /**
   * Private: instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private FragmentFeeReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutYear, @NonNull RecyclerView recyclerViewFeeReceipt,
      @NonNull Spinner spinnerAcademicYear, @NonNull SwipeRefreshLayout swipeRefreshFeeReceipt,
      @NonNull TextView textView, @NonNull TextView textViewNoFeeReceipts) {
    this.rootView = rootView;
    this.layoutYear = layoutYear;
    this.recyclerViewFeeReceipt = recyclerViewFeeReceipt;
    this.spinnerAcademicYear = spinnerAcademicYear;
    this.swipeRefreshFeeReceipt = swipeRefreshFeeReceipt;
    this.textView = textView;
    this.textViewNoFeeReceipts = textViewNoFeeReceipts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeeReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only for layout params during inflation, so inflate returns
   * the inflated root rather than the parent and bind receives that root; attachment goes through
   * addView, which throws NullPointerException when attachToParent is true and parent is null.
   */
  @NonNull
  public static FragmentFeeReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fee_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeeReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The six lookups run in this order, so a missing layoutYear is reported even if textView is
      // also missing; only the first gap reaches the message.
      id = R.id.layoutYear;
      RelativeLayout layoutYear = rootView.findViewById(id);
      if (layoutYear == null) {
        break missingId;
      }

      id = R.id.recyclerViewFeeReceipt;
      RecyclerView recyclerViewFeeReceipt = rootView.findViewById(id);
      if (recyclerViewFeeReceipt == null) {
        break missingId;
      }

      id = R.id.spinnerAcademicYear;
      Spinner spinnerAcademicYear = rootView.findViewById(id);
      if (spinnerAcademicYear == null) {
        break missingId;
      }

      id = R.id.swipeRefreshFeeReceipt;
      SwipeRefreshLayout swipeRefreshFeeReceipt = rootView.findViewById(id);
      if (swipeRefreshFeeReceipt == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewNoFeeReceipts;
      TextView textViewNoFeeReceipts = rootView.findViewById(id);
      if (textViewNoFeeReceipts == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentFeeReceiptBinding((ConstraintLayout) rootView, layoutYear,
          recyclerViewFeeReceipt, spinnerAcademicYear, swipeRefreshFeeReceipt, textView,
          textViewNoFeeReceipts);
    }
    // getResourceName turns the integer id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
