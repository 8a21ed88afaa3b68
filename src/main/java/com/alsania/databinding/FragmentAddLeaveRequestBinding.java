/*
 * Binds the views of the fragment_add_leave_request layout to final fields so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required view under the root in a fixed order and stops at the first one that
 * is missing, throwing a NullPointerException that names its resource. The root is kept privately
 * as rootView and is also exposed as lytParent, so both refer to the same RelativeLayout.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentAddLeaveRequestBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; callers hand it to the fragment or activity
   * as its content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelLeave;

  @NonNull
  public final Button btnSendRequestLeave;

  @NonNull
  public final LinearLayout lytMainLeave;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout lytParent;

  @NonNull
  public final Spinner spinnerFromSessionLeave;

  @NonNull
  public final Spinner spinnerReasonLeave;

  @NonNull
  public final Spinner spinnerToSessionLeave;

  /**
   * The five tvError fields sit next to the three spinners and two date text views they are named
   * after; this class only stores them and sets no text or visibility.
   */
  @NonNull
  public final TextView tvErrorFromDateLeave;

  @NonNull
  public final TextView tvErrorFromSessionLeave;

  @NonNull
  public final TextView tvErrorReasonLeave;

  @NonNull
  public final TextView tvErrorToDateLeave;

  @NonNull
  public final TextView tvErrorToSessionLeave;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvFromDateLeave;

  @NonNull
  public final TextView tvToDateLeave;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once it
   * exists.
   */
  private FragmentAddLeaveRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelLeave, @NonNull Button btnSendRequestLeave,
      @NonNull LinearLayout lytMainLeave, @NonNull RelativeLayout lytParent,
      @NonNull Spinner spinnerFromSessionLeave, @NonNull Spinner spinnerReasonLeave,
      @NonNull Spinner spinnerToSessionLeave, @NonNull TextView tvErrorFromDateLeave,
      @NonNull TextView tvErrorFromSessionLeave, @NonNull TextView tvErrorReasonLeave,
      @NonNull TextView tvErrorToDateLeave, @NonNull TextView tvErrorToSessionLeave,
      @NonNull TextView tvForm, @NonNull TextView tvFromDateLeave, @NonNull TextView tvToDateLeave) {
    this.rootView = rootView;
    this.btnCancelLeave = btnCancelLeave;
    this.btnSendRequestLeave = btnSendRequestLeave;
    this.lytMainLeave = lytMainLeave;
    this.lytParent = lytParent;
    this.spinnerFromSessionLeave = spinnerFromSessionLeave;
    this.spinnerReasonLeave = spinnerReasonLeave;
    this.spinnerToSessionLeave = spinnerToSessionLeave;
    this.tvErrorFromDateLeave = tvErrorFromDateLeave;
    this.tvErrorFromSessionLeave = tvErrorFromSessionLeave;
    this.tvErrorReasonLeave = tvErrorReasonLeave;
    this.tvErrorToDateLeave = tvErrorToDateLeave;
    this.tvErrorToSessionLeave = tvErrorToSessionLeave;
    this.tvForm = tvForm;
    this.tvFromDateLeave = tvFromDateLeave;
    this.tvToDateLeave = tvToDateLeave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLeaveRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created without parent layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLeaveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_add_leave_request, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddLeaveRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it; the block
    // ends in a return, so falling out of it only happens via break.
    missingId: {
      id = R.id.btn_cancel_leave;
      Button btnCancelLeave = rootView.findViewById(id);
      if (btnCancelLeave == null) {
        break missingId;
      }

      id = R.id.btn_send_request_leave;
      Button btnSendRequestLeave = rootView.findViewById(id);
      if (btnSendRequestLeave == null) {
        break missingId;
      }

      id = R.id.lyt_main_leave;
      LinearLayout lytMainLeave = rootView.findViewById(id);
      if (lytMainLeave == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails here with a
      // ClassCastException before the remaining lookups run.
      RelativeLayout lytParent = (RelativeLayout) rootView;

      id = R.id.spinner_from_session_leave;
      Spinner spinnerFromSessionLeave = rootView.findViewById(id);
      if (spinnerFromSessionLeave == null) {
        break missingId;
      }

      id = R.id.spinner_reason_leave;
      Spinner spinnerReasonLeave = rootView.findViewById(id);
      if (spinnerReasonLeave == null) {
        break missingId;
      }

      id = R.id.spinner_to_session_leave;
      Spinner spinnerToSessionLeave = rootView.findViewById(id);
      if (spinnerToSessionLeave == null) {
        break missingId;
      }

      id = R.id.tv_error_from_date_leave;
      TextView tvErrorFromDateLeave = rootView.findViewById(id);
      if (tvErrorFromDateLeave == null) {
        break missingId;
      }

      id = R.id.tv_error_from_session_leave;
      TextView tvErrorFromSessionLeave = rootView.findViewById(id);
      if (tvErrorFromSessionLeave == null) {
        break missingId;
      }

      id = R.id.tv_error_reason_leave;
      TextView tvErrorReasonLeave = rootView.findViewById(id);
      if (tvErrorReasonLeave == null) {
        break missingId;
      }

      id = R.id.tv_error_to_date_leave;
      TextView tvErrorToDateLeave = rootView.findViewById(id);
      if (tvErrorToDateLeave == null) {
        break missingId;
      }

      id = R.id.tv_error_to_session_leave;
      TextView tvErrorToSessionLeave = rootView.findViewById(id);
      if (tvErrorToSessionLeave == null) {
        break missingId;
      }

      id = R.id.tv_form;
      TextView tvForm = rootView.findViewById(id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tv_from_date_leave;
      TextView tvFromDateLeave = rootView.findViewById(id);
      if (tvFromDateLeave == null) {
        break missingId;
      }

      id = R.id.tv_to_date_leave;
      TextView tvToDateLeave = rootView.findViewById(id);
      if (tvToDateLeave == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as lytParent.
      return new FragmentAddLeaveRequestBinding((RelativeLayout) rootView, btnCancelLeave,
          btnSendRequestLeave, lytMainLeave, lytParent, spinnerFromSessionLeave, spinnerReasonLeave,
          spinnerToSessionLeave, tvErrorFromDateLeave, tvErrorFromSessionLeave, tvErrorReasonLeave,
          tvErrorToDateLeave, tvErrorToSessionLeave, tvForm, tvFromDateLeave, tvToDateLeave);
    }
    // id still holds the last ID assigned, which is the first missing view in lookup order; for
    // example, if both tv_form and tv_to_date_leave are absent, only tv_form is reported, because
    // the lookup for tv_to_date_leave is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
