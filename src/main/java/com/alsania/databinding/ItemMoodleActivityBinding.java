/*
 * Binds the activity card layout R.layout.item_moodle_activity, whose root is a CardView holding
 * an ImageView, a nested RecyclerView and a title TextView. inflate creates the tree and passes
 * its root to bind. bind finds the three children in order and either builds the binding or throws
 * a NullPointerException with the resource name of the first missing id.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemMoodleActivityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewDropDown;

  /**
   * Found inside this card's own tree, so each bound card holds its own list view.
   */
  @NonNull
  public final RecyclerView recyclerViewModules;

  @NonNull
  public final TextView textViewActivityTitle;

  private ItemMoodleActivityBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewDropDown, @NonNull RecyclerView recyclerViewModules,
      @NonNull TextView textViewActivityTitle) {
    this.rootView = rootView;
    this.imageViewDropDown = imageViewDropDown;
    this.recyclerViewModules = recyclerViewModules;
    this.textViewActivityTitle = textViewActivityTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under the flag below; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_moodle_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodleActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookup order decides which id is reported; with both the drop-down image and the title
      // missing, the message names imageViewDropDown.
      id = R.id.imageViewDropDown;
      ImageView imageViewDropDown = rootView.findViewById(id);
      if (imageViewDropDown == null) {
        break missingId;
      }

      id = R.id.recyclerViewModules;
      RecyclerView recyclerViewModules = rootView.findViewById(id);
      if (recyclerViewModules == null) {
        break missingId;
      }

      id = R.id.textViewActivityTitle;
      TextView textViewActivityTitle = rootView.findViewById(id);
      if (textViewActivityTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new ItemMoodleActivityBinding((CardView) rootView, imageViewDropDown,
          recyclerViewModules, textViewActivityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
