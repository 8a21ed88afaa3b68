/*
 * Wraps the alert_dialog_call layout, a LinearLayout holding three buttons, so callers can reach
 * them as fields. Creation runs inflate, then bind. bind looks up the cancel, call and SMS buttons
 * in that order, returns a binding only when all three exist, and otherwise throws naming the
 * first missing id.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class AlertDialogCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActionCancel;

  @NonNull
  public final Button btnMakeCall;

  @NonNull
  public final Button btnSendSms;

  /**
   * Callers cannot construct this directly; bind is the only caller.
   */
  private AlertDialogCallBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnActionCancel, @NonNull Button btnMakeCall, @NonNull Button btnSendSms) {
    this.rootView = rootView;
    this.btnActionCancel = btnActionCancel;
    this.btnMakeCall = btnMakeCall;
    this.btnSendSms = btnSendSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_call, parent, false);
    // With attachToParent true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogCallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id first, so a break leaves the failing id behind for the error
      // message.
      id = R.id.btn_action_cancel;
      Button btnActionCancel = rootView.findViewById(id);
      if (btnActionCancel == null) {
        break missingId;
      }

      id = R.id.btn_make_call;
      Button btnMakeCall = rootView.findViewById(id);
      if (btnMakeCall == null) {
        break missingId;
      }

      id = R.id.btn_send_sms;
      Button btnSendSms = rootView.findViewById(id);
      if (btnSendSms == null) {
        break missingId;
      }

      // Passing rootView cast to LinearLayout fixes the root type, and the getRoot override
      // returns it with that type.
      return new AlertDialogCallBinding((LinearLayout) rootView, btnActionCancel, btnMakeCall,
          btnSendSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
