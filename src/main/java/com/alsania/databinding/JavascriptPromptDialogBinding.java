/*
 * Binds a prompt dialog layout rooted at a LinearLayout, exposing an EditText for input and a
 * TextView for the message. inflate creates the tree, and bind fetches both children by ID,
 * returning the holder or throwing on the first missing one.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class JavascriptPromptDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText promptInputField;

  @NonNull
  public final TextView promptMessageText;

  private JavascriptPromptDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText promptInputField, @NonNull TextView promptMessageText) {
    this.rootView = rootView;
    this.promptInputField = promptInputField;
    this.promptMessageText = promptMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JavascriptPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JavascriptPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; the manual addView below is the only attachment, so a
    // null parent works unless attachToParent is true.
    View root = inflater.inflate(R.layout.javascript_prompt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JavascriptPromptDialogBinding bind(@NonNull View rootView) {
    int id;
    // The input field is looked up first, so if both views are absent the exception names
    // prompt_input_field.
    missingId: {
      id = R.id.prompt_input_field;
      EditText promptInputField = rootView.findViewById(id);
      if (promptInputField == null) {
        break missingId;
      }

      id = R.id.prompt_message_text;
      TextView promptMessageText = rootView.findViewById(id);
      if (promptMessageText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new JavascriptPromptDialogBinding((LinearLayout) rootView, promptInputField,
          promptMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
