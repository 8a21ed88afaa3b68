/*
 * Wraps the item_know_your_child layout, whose root view is itself a TextView, so bind needs no id
 * lookup and both fields hold that one object.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemKnowYourChildBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewKnowYourChild;

  private ItemKnowYourChildBinding(@NonNull TextView rootView,
      @NonNull TextView textViewKnowYourChild) {
    this.rootView = rootView;
    this.textViewKnowYourChild = textViewKnowYourChild;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowYourChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowYourChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_know_your_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the id-based bind methods, this throws NullPointerException with the message rootView
   * for a null argument, and ClassCastException if the root is not a TextView.
   */
  @NonNull
  public static ItemKnowYourChildBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textViewKnowYourChild and rootView are the same object, so a change made through either
    // field shows through the other.
    TextView textViewKnowYourChild = (TextView) rootView;

    return new ItemKnowYourChildBinding((TextView) rootView, textViewKnowYourChild);
  }
}
