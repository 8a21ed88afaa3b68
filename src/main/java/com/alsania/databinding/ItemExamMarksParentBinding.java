/*
 * Wraps the item_exam_marks_parent layout, a LinearLayout root with an arrow image and a
 * CheckedTextView, built by inflation or from an existing view; bind resolves both children and
 * throws naming the first id it cannot find.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemExamMarksParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemArrow;

  @NonNull
  public final CheckedTextView textView1;

  private ItemExamMarksParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemArrow,
      @NonNull CheckedTextView textView1) {
    this.rootView = rootView;
    this.itemArrow = itemArrow;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamMarksParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamMarksParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lends layout parameters only; attaching is a separate step so the item root
    // is what gets bound.
    View root = inflater.inflate(R.layout.item_exam_marks_parent, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamMarksParentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_arrow;
      ImageView itemArrow = rootView.findViewById(id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.textView1;
      // findViewById returns a generic type, so a view under this id that is not a CheckedTextView
      // fails with a ClassCastException on assignment.
      CheckedTextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // The root itself must be the LinearLayout, or the cast throws.
      return new ItemExamMarksParentBinding((LinearLayout) rootView, itemArrow, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
