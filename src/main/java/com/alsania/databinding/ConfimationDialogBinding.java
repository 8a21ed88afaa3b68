/*
 * Holds typed references to the views of the confirmation dialog layout: a LinearLayout root, two
 * buttons and two text views. Both inflate overloads end in bind, which looks up each child under
 * the root and throws on the first one absent, so an instance exists only with every field set.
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

public final class ConfimationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonACancel;

  @NonNull
  public final Button buttonARemove;

  @NonNull
  public final TextView textViewAMessage;

  @NonNull
  public final TextView textViewATitle;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private ConfimationDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonACancel,
      @NonNull Button buttonARemove, @NonNull TextView textViewAMessage,
      @NonNull TextView textViewATitle) {
    this.rootView = rootView;
    this.buttonACancel = buttonACancel;
    this.buttonARemove = buttonARemove;
    this.textViewAMessage = textViewAMessage;
    this.textViewATitle = textViewATitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfimationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfimationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout parameters from it, while attaching stays
    // manual below; attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.confimation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfimationDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; break out with its id as soon as one is missing.
    int id;
    missingId: {
      id = R.id.buttonACancel;
      Button buttonACancel = rootView.findViewById(id);
      if (buttonACancel == null) {
        break missingId;
      }

      id = R.id.buttonARemove;
      Button buttonARemove = rootView.findViewById(id);
      if (buttonARemove == null) {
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

      return new ConfimationDialogBinding((LinearLayout) rootView, buttonACancel, buttonARemove,
          textViewAMessage, textViewATitle);
    }
    // Reached only by a break, with id left at the failed lookup: if buttonARemove is absent, its
    // resource name goes into the message and the two text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
