/*
 * Binds the otp_dialog layout, a LinearLayout root holding a title text, an input field and two
 * buttons. Both inflate overloads end in bind, which looks up the four children in declaration
 * order. The first one missing ends the lookup and raises a NullPointerException with that view's
 * resource name. The holder keeps final references to the views found at bind time, so views added
 * to the tree later are not picked up.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class OtpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText otpPassword;

  @NonNull
  public final TextView textViewATitle;

  private OtpDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull EditText otpPassword, @NonNull TextView textViewATitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.otpPassword = otpPassword;
    this.textViewATitle = textViewATitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the dialog root. Attaching, if
    // asked, is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.otp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block. id is set before every lookup, so after a break
    // it names the failed one, e.g. R.id.otp_password when both buttons exist but the input does
    // not.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.otp_password;
      EditText otpPassword = rootView.findViewById(id);
      if (otpPassword == null) {
        break missingId;
      }

      id = R.id.textViewATitle;
      TextView textViewATitle = rootView.findViewById(id);
      if (textViewATitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new OtpDialogBinding((LinearLayout) rootView, btnCancel, btnDone, otpPassword,
          textViewATitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
