/*
 * Exposes the views of the item_moodle_forum_reply layout through final fields on one binding
 * whose root is a ConstraintLayout rather than a card. Both inflate overloads build the hierarchy
 * and defer to bind, which resolves each required id in turn and builds the binding only when all
 * seven are found. The first id that cannot be found ends the call with an exception carrying that
 * id's resource name.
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

public final class ItemMoodleForumReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a TextView, even though the field and id are named imageView; code that uses it must
   * treat it as text, not as an image.
   */
  @NonNull
  public final TextView imageView;

  @NonNull
  public final ImageView imageViewReply;

  @NonNull
  public final CircleImageView imageViewUserIcon;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView textViewComment;

  @NonNull
  public final TextView textViewCreated;

  @NonNull
  public final TextView textViewUsername;

  private ItemMoodleForumReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imageView, @NonNull ImageView imageViewReply,
      @NonNull CircleImageView imageViewUserIcon, @NonNull ConstraintLayout layout2,
      @NonNull TextView textViewComment, @NonNull TextView textViewCreated,
      @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewReply = imageViewReply;
    this.imageViewUserIcon = imageViewUserIcon;
    this.layout2 = layout2;
    this.textViewComment = textViewComment;
    this.textViewCreated = textViewCreated;
    this.textViewUsername = textViewUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodleForumReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodleForumReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always yields the layout's root, which is what bind
    // expects; any attach is done by the next step.
    View root = inflater.inflate(R.layout.item_moodle_forum_reply, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodleForumReplyBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so an early exit leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      // The view found under this id must really be a TextView; any other type fails at this
      // assignment with a ClassCastException rather than the missing-view error.
      TextView imageView = rootView.findViewById(id);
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

      id = R.id.layout2;
      ConstraintLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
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

      // The cast requires the root element of item_moodle_forum_reply to be a ConstraintLayout,
      // which getRoot then returns.
      return new ItemMoodleForumReplyBinding((ConstraintLayout) rootView, imageView, imageViewReply,
          imageViewUserIcon, layout2, textViewComment, textViewCreated, textViewUsername);
    }
    // If textViewComment is missing, for example, id equals R.id.textViewComment, and its resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
