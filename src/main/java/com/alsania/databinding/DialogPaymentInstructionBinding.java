/*
 * Gives field access to the payment instruction dialog: an OK button, a LinearLayout and two text
 * views under a RelativeLayout root. Both inflate overloads end in bind, which checks four lookups
 * in field order and throws naming the first view absent, so every field of an instance is set.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class DialogPaymentInstructionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAOK;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textViewAMessage;

  @NonNull
  public final TextView textViewATitle;

  /**
   * Private; bind is its only caller and passes four children it has checked for null.
   */
  private DialogPaymentInstructionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAOK, @NonNull LinearLayout layout, @NonNull TextView textViewAMessage,
      @NonNull TextView textViewATitle) {
    this.rootView = rootView;
    this.buttonAOK = buttonAOK;
    this.layout = layout;
    this.textViewAMessage = textViewAMessage;
    this.textViewATitle = textViewATitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters while attaching is done below; attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_payment_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentInstructionBinding bind(@NonNull View rootView) {
    // Look up each required view; break out with its id as soon as one is missing.
    int id;
    missingId: {
      id = R.id.buttonAOK;
      Button buttonAOK = rootView.findViewById(id);
      if (buttonAOK == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textViewAMessage;
      TextView textViewAMessage = rootView.findViewById(id);
      if (textViewAMessage == null) {
        break missingId;
      }

      id = R.id.textViewATitle;
      TextView textViewATitle = rootView.findViewById(id);
      if (textViewATitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all four
      // lookups succeed.
      return new DialogPaymentInstructionBinding((RelativeLayout) rootView, buttonAOK, layout,
          textViewAMessage, textViewATitle);
    }
    // id holds the failed lookup's value; e.g. a missing layout yields the resource name of
    // R.id.layout, and the two text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
