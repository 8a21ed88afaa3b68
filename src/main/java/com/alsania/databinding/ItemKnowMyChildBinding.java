/*
 * Wraps the item_know_my_child layout, a CardView root that must contain a TextView with the id
 * textViewKnowYourChild, and exposes both. inflate builds the layout and hands its root to bind,
 * which throws a NullPointerException naming that id when the TextView cannot be found.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemKnowMyChildBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewKnowYourChild;

  private ItemKnowMyChildBinding(@NonNull CardView rootView,
      @NonNull TextView textViewKnowYourChild) {
    this.rootView = rootView;
    this.textViewKnowYourChild = textViewKnowYourChild;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowMyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowMyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind gets the CardView; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_know_my_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowMyChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // findViewById checks the root and everything beneath it, and the cast to CardView below runs
    // only after the TextView is found.
    missingId: {
      id = R.id.textViewKnowYourChild;
      TextView textViewKnowYourChild = rootView.findViewById(id);
      if (textViewKnowYourChild == null) {
        break missingId;
      }

      return new ItemKnowMyChildBinding((CardView) rootView, textViewKnowYourChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
