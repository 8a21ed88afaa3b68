/*
 * Inflates or wraps the dialog_select_child layout and holds typed references to its two buttons,
 * its text entry field and its title text. Both inflate overloads end in bind, which looks up each
 * required view by ID in a fixed order and either builds the immutable holder or throws, naming
 * the first ID it could not find.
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

public final class DialogSelectChildBinding implements ViewBinding {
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

  private DialogSelectChildBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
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
  public static DialogSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned View the layout's own root rather
    // than the parent, so bind receives the LinearLayout it expects; attaching is then done
    // explicitly below.
    View root = inflater.inflate(R.layout.dialog_select_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectChildBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup returned null. For example, if btn_done is absent, the message names btn_done, not
    // btn_cancel.
    int id;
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

      // The cast assumes the layout root is a LinearLayout; a root of a different type fails here
      // with ClassCastException.
      return new DialogSelectChildBinding((LinearLayout) rootView, btnCancel, btnDone, otpPassword,
          textViewATitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
