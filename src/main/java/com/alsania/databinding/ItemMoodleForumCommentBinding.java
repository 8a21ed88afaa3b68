/*
 * Binds the views of the item_moodle_forum_comment layout, a CardView that holds image views, two
 * constraint layouts, a nested RecyclerView and three text views, to final fields of one object.
 * Each inflate overload inflates the layout and passes the root to bind, which checks the required
 * ids one by one and builds the binding only if each is found. A failed lookup ends the method
 * with a NullPointerException whose message names the absent id. bind only locates
 * recyclerViewReply; nothing here sets an adapter or layout manager on it, so the caller must do
 * that.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMoodleForumCommentBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewReply;

  @NonNull
  public final CircleImageView imageViewUserIcon;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  /**
   * Located by id only; it comes back with whatever adapter and layout manager the layout file
   * gives it.
   */
  @NonNull
  public final RecyclerView recyclerViewReply;

  @NonNull
  public final TextView textViewComment;

  @NonNull
  public final TextView textViewCreated;

  @NonNull
  public final TextView textViewUsername;

  private ItemMoodleForumCommentBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageViewReply,
      @NonNull CircleImageView imageViewUserIcon, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull RecyclerView recyclerViewReply,
      @NonNull TextView textViewComment, @NonNull TextView textViewCreated,
      @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewReply = imageViewReply;
    this.imageViewUserIcon = imageViewUserIcon;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.recyclerViewReply = recyclerViewReply;
    this.textViewComment = textViewComment;
    this.textViewCreated = textViewCreated;
    this.textViewUsername = textViewUsername;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodleForumCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach; the caller adds the root to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodleForumCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the result is the item's root view; a non-null parent
    // is used only for layout params here.
    View root = inflater.inflate(R.layout.item_moodle_forum_comment, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodleForumCommentBinding bind(@NonNull View rootView) {
    // Set before each of the nine lookups; whatever it holds when the block is left is the id that
    // failed.
    int id;
    // Every failed check breaks out of this block, skipping the constructor and falling through to
    // the error below.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewReply;
      ImageView imageViewReply = rootView.findViewById(id);
      if (imageViewReply == null) {
        break missingId;
      }

      id = R.id.imageViewUserIcon;
      CircleImageView imageViewUserIcon = rootView.findViewById(id);
      if (imageViewUserIcon == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.recyclerViewReply;
      RecyclerView recyclerViewReply = rootView.findViewById(id);
      if (recyclerViewReply == null) {
        break missingId;
      }

      id = R.id.textViewComment;
      TextView textViewComment = rootView.findViewById(id);
      if (textViewComment == null) {
        break missingId;
      }

      id = R.id.textViewCreated;
      TextView textViewCreated = rootView.findViewById(id);
      if (textViewCreated == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = rootView.findViewById(id);
      if (textViewUsername == null) {
        break missingId;
      }

      // The root is cast to CardView; if the layout's root element is another type, this line
      // throws a ClassCastException instead.
      return new ItemMoodleForumCommentBinding((androidx.cardview.widget.CardView) rootView,
          imageView, imageViewReply, imageViewUserIcon, layout1, layout2, recyclerViewReply,
          textViewComment, textViewCreated, textViewUsername);
    }
    // For example, if imageViewReply is not in the layout, id is R.id.imageViewReply and the
    // exception reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
