/*
 * Exposes the views of a remark card whose root is a CardView: the remark type, date and text, a
 * text view named textView5, and an action-taken row with its own text. inflate builds the tree,
 * and bind resolves six children by ID before constructing the holder. bind throws with the
 * resource name of the first child it cannot find.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemViewRemarkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, since bind fills it from the root itself rather than
   * from a lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout layoutActionTaken;

  @NonNull
  public final TextView remarkDate;

  @NonNull
  public final TextView stuRemarks;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textViewActionTaken;

  @NonNull
  public final TextView textViewRemarkType;

  private ItemViewRemarkBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout layoutActionTaken, @NonNull TextView remarkDate,
      @NonNull TextView stuRemarks, @NonNull TextView textView5,
      @NonNull TextView textViewActionTaken, @NonNull TextView textViewRemarkType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutActionTaken = layoutActionTaken;
    this.remarkDate = remarkDate;
    this.stuRemarks = stuRemarks;
    this.textView5 = textView5;
    this.textViewActionTaken = textViewActionTaken;
    this.textViewRemarkType = textViewRemarkType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only; the addView below runs just when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRemarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as cardView without any search. This cast happens before the lookups, so
      // a root that is not a CardView fails with ClassCastException before any missing-ID check
      // runs.
      CardView cardView = (CardView) rootView;

      id = R.id.layoutActionTaken;
      LinearLayout layoutActionTaken = rootView.findViewById(id);
      if (layoutActionTaken == null) {
        break missingId;
      }

      id = R.id.remarkDate;
      TextView remarkDate = rootView.findViewById(id);
      if (remarkDate == null) {
        break missingId;
      }

      id = R.id.stuRemarks;
      TextView stuRemarks = rootView.findViewById(id);
      if (stuRemarks == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textViewActionTaken;
      TextView textViewActionTaken = rootView.findViewById(id);
      if (textViewActionTaken == null) {
        break missingId;
      }

      id = R.id.textViewRemarkType;
      TextView textViewRemarkType = rootView.findViewById(id);
      if (textViewRemarkType == null) {
        break missingId;
      }

      return new ItemViewRemarkBinding((CardView) rootView, cardView, layoutActionTaken, remarkDate,
          stuRemarks, textView5, textViewActionTaken, textViewRemarkType);
    }
    // Only a break lands here. id holds the last ID tried, so a missing textViewActionTaken gives
    // a message ending in that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
