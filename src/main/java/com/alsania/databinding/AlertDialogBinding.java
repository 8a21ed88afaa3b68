/*
 * Binds the alert_dialog layout, a LinearLayout root with one Button and two TextViews, exposed as
 * final fields. inflate creates the view tree and passes it to bind. bind finds the button, then
 * the message text, then the title text, and throws NullPointerException with the resource name of
 * the first id not found.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAOK;

  @NonNull
  public final TextView textViewAMessage;

  @NonNull
  public final TextView textViewATitle;

  /**
   * Private; every instance is built by bind with all three views present.
   */
  private AlertDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAOK,
      @NonNull TextView textViewAMessage, @NonNull TextView textViewATitle) {
    this.rootView = rootView;
    this.buttonAOK = buttonAOK;
    this.textViewAMessage = textViewAMessage;
    this.textViewATitle = textViewATitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; attaching is left to the flag check.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonAOK;
      Button buttonAOK = rootView.findViewById(id);
      if (buttonAOK == null) {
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

      // The root view must itself be a LinearLayout; otherwise the cast throws ClassCastException
      // even though all three children were found.
      return new AlertDialogBinding((LinearLayout) rootView, buttonAOK, textViewAMessage,
          textViewATitle);
    }
    // Reached only through a break, when id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
