/*
 * Binds the custom note layout, a LinearLayout root with three EditText fields and one
 * AppCompatSpinner, to public fields. Both inflate overloads end in bind, which checks the four
 * lookups in field order and throws on the first view absent, so every field of an instance is
 * set.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class CustomeNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCustomNote;

  @NonNull
  public final EditText etCustomNoteCategory;

  @NonNull
  public final AppCompatSpinner etCustomNoteCategoryValue;

  @NonNull
  public final EditText etCustomNoteValue;

  /**
   * Private, so instances come only from bind, which passes nothing it has not first checked for
   * null.
   */
  private CustomeNoteBinding(@NonNull LinearLayout rootView, @NonNull EditText etCustomNote,
      @NonNull EditText etCustomNoteCategory,
      @NonNull AppCompatSpinner etCustomNoteCategoryValue, @NonNull EditText etCustomNoteValue) {
    this.rootView = rootView;
    this.etCustomNote = etCustomNote;
    this.etCustomNoteCategory = etCustomNoteCategory;
    this.etCustomNoteCategoryValue = etCustomNoteCategoryValue;
    this.etCustomNoteValue = etCustomNoteValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout parameters come from parent while the attach step stays
    // explicit; attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.custome_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeNoteBinding bind(@NonNull View rootView) {
    // Look up each required view; break out with its id as soon as one is missing.
    int id;
    missingId: {
      id = R.id.et_custom_note;
      EditText etCustomNote = rootView.findViewById(id);
      if (etCustomNote == null) {
        break missingId;
      }

      id = R.id.et_custom_note_category;
      EditText etCustomNoteCategory = rootView.findViewById(id);
      if (etCustomNoteCategory == null) {
        break missingId;
      }

      id = R.id.et_custom_note_category_value;
      AppCompatSpinner etCustomNoteCategoryValue = rootView.findViewById(id);
      if (etCustomNoteCategoryValue == null) {
        break missingId;
      }

      id = R.id.et_custom_note_value;
      EditText etCustomNoteValue = rootView.findViewById(id);
      if (etCustomNoteValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // after all four children were found.
      return new CustomeNoteBinding((LinearLayout) rootView, etCustomNote, etCustomNoteCategory,
          etCustomNoteCategoryValue, etCustomNoteValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
