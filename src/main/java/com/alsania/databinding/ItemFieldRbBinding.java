/*
 * Wraps the item_field_rb layout, whose root must be a LinearLayout, and finds its single
 * RadioButton by id so callers get it as radioButtonField. inflate builds the layout and passes
 * its root to bind, which throws a NullPointerException naming the radioButtonField id if no such
 * view exists.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemFieldRbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonField;

  private ItemFieldRbBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonField) {
    this.rootView = rootView;
    this.radioButtonField = radioButtonField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFieldRbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFieldRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the returned view is the LinearLayout root, not parent; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_field_rb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldRbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.radioButtonField;
      RadioButton radioButtonField = rootView.findViewById(id);
      if (radioButtonField == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException.
      return new ItemFieldRbBinding((LinearLayout) rootView, radioButtonField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
