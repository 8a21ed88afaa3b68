/*
 * Wraps the R.layout.item_medical_record_progress layout, whose root is a ConstraintLayout, and
 * exposes only that root, since bind looks up no children. inflate builds the view and hands it to
 * bind, which rejects a null root and otherwise casts it.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemMedicalRecordProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemMedicalRecordProgressBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalRecordProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalRecordProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medical_record_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalRecordProgressBinding bind(@NonNull View rootView) {
    // The only failure bind checks for, since there are no child ids to report; the message
    // carries just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemMedicalRecordProgressBinding((ConstraintLayout) rootView);
  }
}
