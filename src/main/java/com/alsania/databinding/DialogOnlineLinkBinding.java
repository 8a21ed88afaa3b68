/*
 * Binds the online link dialog, a CardView root with a join button and three text views, to public
 * fields. Both inflate overloads end in bind, which throws naming the first view absent, so every
 * field of an instance is set.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class DialogOnlineLinkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonJoinNow;

  /**
   * Typed as TextView, so an EditText in the layout also binds here, since EditText extends
   * TextView.
   */
  @NonNull
  public final TextView editTextLink;

  @NonNull
  public final TextView textViewHint;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so only bind builds an instance, after checking each view for null.
   */
  private DialogOnlineLinkBinding(@NonNull CardView rootView, @NonNull Button buttonJoinNow,
      @NonNull TextView editTextLink, @NonNull TextView textViewHint,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonJoinNow = buttonJoinNow;
    this.editTextLink = editTextLink;
    this.textViewHint = textViewHint;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlineLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlineLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters; attaching is done below by addView, which throws a
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_online_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlineLinkBinding bind(@NonNull View rootView) {
    // Look up each required view; break out with its id as soon as one is missing.
    int id;
    missingId: {
      id = R.id.buttonJoinNow;
      Button buttonJoinNow = rootView.findViewById(id);
      if (buttonJoinNow == null) {
        break missingId;
      }

      id = R.id.editTextLink;
      TextView editTextLink = rootView.findViewById(id);
      if (editTextLink == null) {
        break missingId;
      }

      id = R.id.textViewHint;
      TextView textViewHint = rootView.findViewById(id);
      if (textViewHint == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new DialogOnlineLinkBinding((CardView) rootView, buttonJoinNow, editTextLink,
          textViewHint, textViewTitle);
    }
    // Only reached by break; if textViewHint is absent, its resource name goes into the message
    // and textViewTitle is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
