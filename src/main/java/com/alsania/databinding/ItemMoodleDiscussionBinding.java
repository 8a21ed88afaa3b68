/*
 * Groups the views of the item_moodle_discussion layout into one object, so callers reach its nine
 * child views through typed final fields instead of repeated lookups. Callers either inflate the
 * layout through one of the inflate methods, both of which end in bind, or pass an already
 * inflated root straight to bind. bind looks up each required id under the root in a fixed order
 * and fails on the first one it cannot find, so a binding that gets built never holds a missing
 * view. The root must be a CardView, because it is cast to one and then handed back by getRoot.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMoodleDiscussionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircleImageView imageViewAssignmentIcon;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final TextView textViewCreated;

  @NonNull
  public final TextView textViewForumDescription;

  @NonNull
  public final TextView textViewNoOfDiscussion;

  @NonNull
  public final TextView textViewNoOfReplies;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewUsername;

  private ItemMoodleDiscussionBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull ImageView imageView, @NonNull CircleImageView imageViewAssignmentIcon,
      @NonNull ConstraintLayout layout1, @NonNull TextView textViewCreated,
      @NonNull TextView textViewForumDescription, @NonNull TextView textViewNoOfDiscussion,
      @NonNull TextView textViewNoOfReplies, @NonNull TextView textViewTitle,
      @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewAssignmentIcon = imageViewAssignmentIcon;
    this.layout1 = layout1;
    this.textViewCreated = textViewCreated;
    this.textViewForumDescription = textViewForumDescription;
    this.textViewNoOfDiscussion = textViewNoOfDiscussion;
    this.textViewNoOfReplies = textViewNoOfReplies;
    this.textViewTitle = textViewTitle;
    this.textViewUsername = textViewUsername;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodleDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodleDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach happens by hand below, so this
    // call returns the layout's own root rather than the parent. When a parent is given, it still
    // supplies the layout params for that root.
    View root = inflater.inflate(R.layout.item_moodle_discussion, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodleDiscussionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit from the block it still holds the id that was
    // not found.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path after it;
    // reaching the return inside means every id resolved.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewAssignmentIcon;
      CircleImageView imageViewAssignmentIcon = rootView.findViewById(id);
      if (imageViewAssignmentIcon == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.textViewCreated;
      TextView textViewCreated = rootView.findViewById(id);
      if (textViewCreated == null) {
        break missingId;
      }

      id = R.id.textViewForumDescription;
      TextView textViewForumDescription = rootView.findViewById(id);
      if (textViewForumDescription == null) {
        break missingId;
      }

      id = R.id.textViewNoOfDiscussion;
      TextView textViewNoOfDiscussion = rootView.findViewById(id);
      if (textViewNoOfDiscussion == null) {
        break missingId;
      }

      id = R.id.textViewNoOfReplies;
      TextView textViewNoOfReplies = rootView.findViewById(id);
      if (textViewNoOfReplies == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = rootView.findViewById(id);
      if (textViewUsername == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; a root of another type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ItemMoodleDiscussionBinding((androidx.cardview.widget.CardView) rootView, imageView,
          imageViewAssignmentIcon, layout1, textViewCreated, textViewForumDescription,
          textViewNoOfDiscussion, textViewNoOfReplies, textViewTitle, textViewUsername);
    }
    // For example, if textViewTitle is absent, id still equals R.id.textViewTitle, and the message
    // ends with that id's full resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
