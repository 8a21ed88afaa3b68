/*
 * Finds a CheckBox, a LinearLayout and three TextViews inside the item_field_text_view layout and
 * keeps them with its RelativeLayout root. inflate creates the layout and routes its root through
 * bind, and bind may also be used alone on a root the caller already holds. Lookups run in a fixed
 * order, and the first one that finds nothing ends bind with a NullPointerException naming that
 * id.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemFieldTextViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxSelectField;

  /**
   * Typed as TextView both here and in bind, so callers get only TextView methods on it without a
   * cast.
   */
  @NonNull
  public final TextView editTextFieldValue;

  @NonNull
  public final LinearLayout layoutItemView;

  @NonNull
  public final TextView textViewFieldName;

  @NonNull
  public final TextView textViewReason;

  private ItemFieldTextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxSelectField, @NonNull TextView editTextFieldValue,
      @NonNull LinearLayout layoutItemView, @NonNull TextView textViewFieldName,
      @NonNull TextView textViewReason) {
    this.rootView = rootView;
    this.checkboxSelectField = checkboxSelectField;
    this.editTextFieldValue = editTextFieldValue;
    this.layoutItemView = layoutItemView;
    this.textViewFieldName = textViewFieldName;
    this.textViewReason = textViewReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFieldTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFieldTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the RelativeLayout root comes back for
    // bind; attaching happens below only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_field_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If, for example, layoutItemView is missing, the checkbox and editTextFieldValue are found, id
   * holds R.id.layoutItemView when the block is left, and the message names that id.
   */
  @NonNull
  public static ItemFieldTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkboxSelectField;
      CheckBox checkboxSelectField = rootView.findViewById(id);
      if (checkboxSelectField == null) {
        break missingId;
      }

      id = R.id.editTextFieldValue;
      TextView editTextFieldValue = rootView.findViewById(id);
      if (editTextFieldValue == null) {
        break missingId;
      }

      id = R.id.layoutItemView;
      LinearLayout layoutItemView = rootView.findViewById(id);
      if (layoutItemView == null) {
        break missingId;
      }

      id = R.id.textViewFieldName;
      TextView textViewFieldName = rootView.findViewById(id);
      if (textViewFieldName == null) {
        break missingId;
      }

      id = R.id.textViewReason;
      TextView textViewReason = rootView.findViewById(id);
      if (textViewReason == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemFieldTextViewBinding((RelativeLayout) rootView, checkboxSelectField,
          editTextFieldValue, layoutItemView, textViewFieldName, textViewReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
