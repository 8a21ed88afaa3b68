/*
 * Holds typed references to the views of the item_moodle_forum layout: an icon, three nested
 * linear layouts and three text views under a CardView root. Inflation always goes through bind,
 * which finds each id under the root in turn and builds the binding only when all of them are
 * present. Any absent id stops the process with an exception naming that id, so every public field
 * of a finished binding refers to a real view in this hierarchy.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemMoodleForumBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final ImageView imageViewForumIcon;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final TextView textViewCreated;

  @NonNull
  public final TextView textViewForumDesc;

  @NonNull
  public final TextView textViewTitle;

  private ItemMoodleForumBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull ImageView imageViewForumIcon, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull TextView textViewCreated, @NonNull TextView textViewForumDesc,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewForumIcon = imageViewForumIcon;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.textViewCreated = textViewCreated;
    this.textViewForumDesc = textViewForumDesc;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodleForumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodleForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value equal to the inflated root, which bind
    // needs; the optional attach follows as its own step.
    View root = inflater.inflate(R.layout.item_moodle_forum, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodleForumBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block can report exactly which view
    // was missing.
    int id;
    missingId: {
      id = R.id.imageViewForumIcon;
      ImageView imageViewForumIcon = rootView.findViewById(id);
      if (imageViewForumIcon == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.textViewCreated;
      TextView textViewCreated = rootView.findViewById(id);
      if (textViewCreated == null) {
        break missingId;
      }

      id = R.id.textViewForumDesc;
      TextView textViewForumDesc = rootView.findViewById(id);
      if (textViewForumDesc == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point; only the root's type can still fail, through
      // the CardView cast.
      return new ItemMoodleForumBinding((androidx.cardview.widget.CardView) rootView,
          imageViewForumIcon, layout1, layout2, layout3, textViewCreated, textViewForumDesc,
          textViewTitle);
    }
    // A missing layout2, for example, leaves id at R.id.layout2, and its resource name is placed
    // at the end of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
