/*
 * Inflates or wraps the dialog_update_email_phone layout, whose root is a CardView, and exposes
 * typed fields for its update button, email and number fields, progress bar, two text views and
 * toolbar. Every path ends in bind, which checks the seven views one by one and stops at the first
 * missing one.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class DialogUpdateEmailPhoneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextNumber;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final Toolbar toolbarUpdate;

  /**
   * The root and all seven child references are final and assigned once here, so a binding never
   * changes which views it points to after bind returns it.
   */
  private DialogUpdateEmailPhoneBinding(@NonNull CardView rootView, @NonNull Button buttonUpdate,
      @NonNull EditText editTextEmail, @NonNull EditText editTextNumber,
      @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull Toolbar toolbarUpdate) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.editTextEmail = editTextEmail;
    this.editTextNumber = editTextNumber;
    this.progressBar = progressBar;
    this.textView = textView;
    this.textView1 = textView1;
    this.toolbarUpdate = toolbarUpdate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateEmailPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateEmailPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; passing false
    // defers attaching to the explicit addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_email_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateEmailPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out of this labeled block on null, so execution skips
    // the constructor and reaches the throw with id naming that view. If all seven lookups
    // succeed, the return inside the block is taken instead.
    missingId: {
      id = R.id.buttonUpdate;
      Button buttonUpdate = rootView.findViewById(id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextNumber;
      EditText editTextNumber = rootView.findViewById(id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.toolbarUpdate;
      Toolbar toolbarUpdate = rootView.findViewById(id);
      if (toolbarUpdate == null) {
        break missingId;
      }

      return new DialogUpdateEmailPhoneBinding((CardView) rootView, buttonUpdate, editTextEmail,
          editTextNumber, progressBar, textView, textView1, toolbarUpdate);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
