/*
 * Binds the layout_profile_edit_text_dialog layout, exposing twenty views under a
 * CoordinatorLayout root through typed fields: inputs such as a checkbox, a date picker, text
 * fields and a list, plus the containers around them. inflate passes the freshly inflated root to
 * bind, which resolves nineteen children by id in a fixed order and stops at the first one absent.
 * The twentieth field is the root itself. A successful bind yields a holder whose references never
 * change.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutProfileEditTextDialogBinding implements ViewBinding {
  /**
   * Same object as layoutRoot; it stays private so getRoot is the typed accessor that ViewBinding
   * requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox checkboxField;

  @NonNull
  public final DatePicker datePickerField;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final TextInputEditText editTextStudentName;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final LinearLayout layoutCheckBox;

  @NonNull
  public final LinearLayout layoutDatePickerField;

  @NonNull
  public final LinearLayout layoutEditField;

  @NonNull
  public final LinearLayout layoutRadioButton;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it and getRoot refer to the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar progressBarProfileUpdate;

  @NonNull
  public final RecyclerView recyclerViewField;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewField;

  @NonNull
  public final TextView textViewSave;

  /**
   * Private, so instances come only from bind, which has checked every argument for null. Several
   * parameters share a type (two ImageViews, four LinearLayouts, three RelativeLayouts, three
   * TextViews), so a swapped argument in bind's final call would still compile but wire the wrong
   * view to a field.
   */
  private LayoutProfileEditTextDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox checkboxField, @NonNull DatePicker datePickerField,
      @NonNull EditText editTextSearch, @NonNull TextInputEditText editTextStudentName,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewSearch,
      @NonNull LinearLayout layoutCheckBox, @NonNull LinearLayout layoutDatePickerField,
      @NonNull LinearLayout layoutEditField, @NonNull LinearLayout layoutRadioButton,
      @NonNull CoordinatorLayout layoutRoot, @NonNull RelativeLayout layoutSearch,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout layoutTop,
      @NonNull ProgressBar progressBarProfileUpdate, @NonNull RecyclerView recyclerViewField,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView textViewCancel,
      @NonNull TextView textViewField, @NonNull TextView textViewSave) {
    this.rootView = rootView;
    this.checkboxField = checkboxField;
    this.datePickerField = datePickerField;
    this.editTextSearch = editTextSearch;
    this.editTextStudentName = editTextStudentName;
    this.imageViewClose = imageViewClose;
    this.imageViewSearch = imageViewSearch;
    this.layoutCheckBox = layoutCheckBox;
    this.layoutDatePickerField = layoutDatePickerField;
    this.layoutEditField = layoutEditField;
    this.layoutRadioButton = layoutRadioButton;
    this.layoutRoot = layoutRoot;
    this.layoutSearch = layoutSearch;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.progressBarProfileUpdate = progressBarProfileUpdate;
    this.recyclerViewField = recyclerViewField;
    this.textInputLayout = textInputLayout;
    this.textViewCancel = textViewCancel;
    this.textViewField = textViewField;
    this.textViewSave = textViewSave;
  }

  /**
   * Returns the same CoordinatorLayout held in layoutRoot, so either can be used to show or attach
   * the content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root gets no parent-derived layout parameters and is
   * never attached.
   */
  @NonNull
  public static LayoutProfileEditTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning this layout's CoordinatorLayout rather than the
    // parent, while the parent still supplies layout parameters; attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.layout_profile_edit_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEditTextDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and the first missing id ends the block; if both
      // datePickerField and textViewSave were absent, only datePickerField would be named in the
      // exception.
      id = R.id.checkboxField;
      CheckBox checkboxField = (CheckBox) rootView.findViewById(id);
      if (checkboxField == null) {
        break missingId;
      }

      id = R.id.datePickerField;
      DatePicker datePickerField = (DatePicker) rootView.findViewById(id);
      if (datePickerField == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = (EditText) rootView.findViewById(id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.editTextStudentName;
      // Cast to the Material subclass: if the view under this id is a plain EditText, the cast
      // throws ClassCastException instead of the missing-view error.
      TextInputEditText editTextStudentName = (TextInputEditText) rootView.findViewById(id);
      if (editTextStudentName == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = (ImageView) rootView.findViewById(id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewSearch;
      ImageView imageViewSearch = (ImageView) rootView.findViewById(id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.layoutCheckBox;
      LinearLayout layoutCheckBox = (LinearLayout) rootView.findViewById(id);
      if (layoutCheckBox == null) {
        break missingId;
      }

      id = R.id.layoutDatePickerField;
      LinearLayout layoutDatePickerField = (LinearLayout) rootView.findViewById(id);
      if (layoutDatePickerField == null) {
        break missingId;
      }

      id = R.id.layoutEditField;
      LinearLayout layoutEditField = (LinearLayout) rootView.findViewById(id);
      if (layoutEditField == null) {
        break missingId;
      }

      id = R.id.layoutRadioButton;
      LinearLayout layoutRadioButton = (LinearLayout) rootView.findViewById(id);
      if (layoutRadioButton == null) {
        break missingId;
      }

      // There is no lookup or null check because the root itself is reused; id keeps the previous
      // value, which is harmless since this step cannot break out.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = (RelativeLayout) rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = (RelativeLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = (RelativeLayout) rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.progressBarProfileUpdate;
      ProgressBar progressBarProfileUpdate = (ProgressBar) rootView.findViewById(id);
      if (progressBarProfileUpdate == null) {
        break missingId;
      }

      id = R.id.recyclerViewField;
      RecyclerView recyclerViewField = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewField == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = (TextView) rootView.findViewById(id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewField;
      TextView textViewField = (TextView) rootView.findViewById(id);
      if (textViewField == null) {
        break missingId;
      }

      id = R.id.textViewSave;
      TextView textViewSave = (TextView) rootView.findViewById(id);
      if (textViewSave == null) {
        break missingId;
      }

      // Every local here has passed its null check; the root is cast again and passed both as
      // rootView and as layoutRoot.
      return new LayoutProfileEditTextDialogBinding((CoordinatorLayout) rootView, checkboxField,
          datePickerField, editTextSearch, editTextStudentName, imageViewClose, imageViewSearch,
          layoutCheckBox, layoutDatePickerField, layoutEditField, layoutRadioButton, layoutRoot,
          layoutSearch, layoutTitle, layoutTop, progressBarProfileUpdate, recyclerViewField,
          textInputLayout, textViewCancel, textViewField, textViewSave);
    }
    // id still holds the last value assigned before the break, which is the view whose lookup
    // returned null; getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
