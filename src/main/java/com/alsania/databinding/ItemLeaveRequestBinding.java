/*
 * Wraps a leave-request card layout whose root is a CardView and exposes seven TextViews from it
 * as final fields, so callers can reach each view without looking it up themselves. An instance
 * comes from one of the two inflate methods, or from bind on a view tree that is already inflated.
 * inflate builds the views from R.layout.item_leave_request and hands the root to bind. bind looks
 * up each child id in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemLeaveRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvApprovedStatusLeaveItem;

  @NonNull
  public final TextView tvFromDateLeaveItem;

  @NonNull
  public final TextView tvMeetHmStatusLeaveItem;

  @NonNull
  public final TextView tvPendingStatusLeaveItem;

  @NonNull
  public final TextView tvRejectedStatusLeaveItem;

  @NonNull
  public final TextView tvSessionLeaveItem;

  @NonNull
  public final TextView tvToDateLeaveItem;

  /**
   * Private so instances come only through bind, which has already checked that every argument is
   * non-null.
   */
  private ItemLeaveRequestBinding(@NonNull CardView rootView,
      @NonNull TextView tvApprovedStatusLeaveItem, @NonNull TextView tvFromDateLeaveItem,
      @NonNull TextView tvMeetHmStatusLeaveItem, @NonNull TextView tvPendingStatusLeaveItem,
      @NonNull TextView tvRejectedStatusLeaveItem, @NonNull TextView tvSessionLeaveItem,
      @NonNull TextView tvToDateLeaveItem) {
    this.rootView = rootView;
    this.tvApprovedStatusLeaveItem = tvApprovedStatusLeaveItem;
    this.tvFromDateLeaveItem = tvFromDateLeaveItem;
    this.tvMeetHmStatusLeaveItem = tvMeetHmStatusLeaveItem;
    this.tvPendingStatusLeaveItem = tvPendingStatusLeaveItem;
    this.tvRejectedStatusLeaveItem = tvRejectedStatusLeaveItem;
    this.tvSessionLeaveItem = tvSessionLeaveItem;
    this.tvToDateLeaveItem = tvToDateLeaveItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML have no container to be resolved
    // against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view; parent is still used for layout params,
    // and the view is attached below only when asked.
    View root = inflater.inflate(R.layout.item_leave_request, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveRequestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets a failed lookup jump straight to the error below while id still
    // holds the failing id. For example, if both the from-date and to-date views are missing, the
    // message names tv_from_date_leave_item because it is checked first.
    missingId: {
      id = R.id.tv_approved_status_leave_item;
      TextView tvApprovedStatusLeaveItem = rootView.findViewById(id);
      if (tvApprovedStatusLeaveItem == null) {
        break missingId;
      }

      id = R.id.tv_from_date_leave_item;
      TextView tvFromDateLeaveItem = rootView.findViewById(id);
      if (tvFromDateLeaveItem == null) {
        break missingId;
      }

      id = R.id.tv_meet_hm_status_leave_item;
      TextView tvMeetHmStatusLeaveItem = rootView.findViewById(id);
      if (tvMeetHmStatusLeaveItem == null) {
        break missingId;
      }

      id = R.id.tv_pending_status_leave_item;
      TextView tvPendingStatusLeaveItem = rootView.findViewById(id);
      if (tvPendingStatusLeaveItem == null) {
        break missingId;
      }

      id = R.id.tv_rejected_status_leave_item;
      TextView tvRejectedStatusLeaveItem = rootView.findViewById(id);
      if (tvRejectedStatusLeaveItem == null) {
        break missingId;
      }

      id = R.id.tv_session_leave_item;
      TextView tvSessionLeaveItem = rootView.findViewById(id);
      if (tvSessionLeaveItem == null) {
        break missingId;
      }

      id = R.id.tv_to_date_leave_item;
      TextView tvToDateLeaveItem = rootView.findViewById(id);
      if (tvToDateLeaveItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView, and this
      // happens only after all seven children were found.
      return new ItemLeaveRequestBinding((CardView) rootView, tvApprovedStatusLeaveItem,
          tvFromDateLeaveItem, tvMeetHmStatusLeaveItem, tvPendingStatusLeaveItem,
          tvRejectedStatusLeaveItem, tvSessionLeaveItem, tvToDateLeaveItem);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
