/*
 * Wraps the add-discussion dialog, a CardView root with a submit button, title and description
 * inputs, two text views and a Toolbar. Both inflate overloads end in bind, which checks six
 * lookups in field order and throws naming the first view absent, so every field of an instance is
 * set.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class DialogMoodleAddDiscussionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonAddDiscussion;

  @NonNull
  public final EditText editTextDescription;

  @NonNull
  public final EditText editTextTitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final Toolbar toolbarAddDiscussion;

  /**
   * Private; bind is the only caller and passes six children already checked for null.
   */
  private DialogMoodleAddDiscussionBinding(@NonNull CardView rootView,
      @NonNull Button buttonAddDiscussion, @NonNull EditText editTextDescription,
      @NonNull EditText editTextTitle, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull Toolbar toolbarAddDiscussion) {
    this.rootView = rootView;
    this.buttonAddDiscussion = buttonAddDiscussion;
    this.editTextDescription = editTextDescription;
    this.editTextTitle = editTextTitle;
    this.textView = textView;
    this.textView1 = textView1;
    this.toolbarAddDiscussion = toolbarAddDiscussion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoodleAddDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from one and is not attached, so the
    // caller adds it to a window or view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoodleAddDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below; attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_moodle_add_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoodleAddDiscussionBinding bind(@NonNull View rootView) {
    // Look up each required view; break out with its id as soon as one is missing.
    int id;
    missingId: {
      id = R.id.buttonAddDiscussion;
      Button buttonAddDiscussion = rootView.findViewById(id);
      if (buttonAddDiscussion == null) {
        break missingId;
      }

      id = R.id.editTextDescription;
      EditText editTextDescription = rootView.findViewById(id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.editTextTitle;
      EditText editTextTitle = rootView.findViewById(id);
      if (editTextTitle == null) {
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

      // Toolbar here is the AndroidX class; a platform Toolbar under this id would fail the
      // assignment with ClassCastException.
      id = R.id.toolbarAddDiscussion;
      Toolbar toolbarAddDiscussion = rootView.findViewById(id);
      if (toolbarAddDiscussion == null) {
        break missingId;
      }

      return new DialogMoodleAddDiscussionBinding((CardView) rootView, buttonAddDiscussion,
          editTextDescription, editTextTitle, textView, textView1, toolbarAddDiscussion);
    }
    // id keeps the value from the lookup that broke out; e.g. a missing textView1 yields the
    // resource name of R.id.textView1 and skips the toolbar lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
