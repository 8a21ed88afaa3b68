/*
 * Binds the discussion-view layout to typed fields, including a CircleImageView from the
 * de.hdodenhof circleimageview library, a comments RecyclerView, several TextViews and a toolbar.
 * The inflate overloads create the tree and defer to bind. bind searches for each required child
 * in turn and builds the binding only when all are found. Unlike the forums and URL bindings, this
 * one keeps no separate field for the root; only getRoot exposes it.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMoodleViewDiscussionBinding implements ViewBinding {
  /**
   * This is the root handed out by getRoot; no public field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * findViewById is generic, so a view with this ID that is not a CircleImageView fails with
   * ClassCastException in bind instead of producing null.
   */
  @NonNull
  public final CircleImageView imageViewUserIcon;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final RecyclerView recyclerViewComments;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewCreated;

  @NonNull
  public final TextView textViewForumDescription;

  @NonNull
  public final TextView textViewNoComments;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewUsername;

  @NonNull
  public final Toolbar toolbarViewPost;

  /**
   * Only bind calls this constructor. Eight parameters are TextView or ImageView types, so an
   * argument in the wrong position would compile silently.
   */
  private ActivityMoodleViewDiscussionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull CircleImageView imageViewUserIcon,
      @NonNull ConstraintLayout layout1, @NonNull RecyclerView recyclerViewComments,
      @NonNull TextView textView, @NonNull TextView textViewCreated,
      @NonNull TextView textViewForumDescription, @NonNull TextView textViewNoComments,
      @NonNull TextView textViewTitle, @NonNull TextView textViewUsername,
      @NonNull Toolbar toolbarViewPost) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewUserIcon = imageViewUserIcon;
    this.layout1 = layout1;
    this.recyclerViewComments = recyclerViewComments;
    this.textView = textView;
    this.textViewCreated = textViewCreated;
    this.textViewForumDescription = textViewForumDescription;
    this.textViewNoComments = textViewNoComments;
    this.textViewTitle = textViewTitle;
    this.textViewUsername = textViewUsername;
    this.toolbarViewPost = toolbarViewPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoodleViewDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root receives no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodleViewDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the tree is attached by addView when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_moodle_view_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodleViewDiscussionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step records its ID in id before searching. A break therefore leaves id on the missing
    // view; for example, if layout1 is absent, the message names layout1 and the later lookups are
    // skipped.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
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

      id = R.id.recyclerViewComments;
      RecyclerView recyclerViewComments = rootView.findViewById(id);
      if (recyclerViewComments == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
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

      id = R.id.textViewNoComments;
      TextView textViewNoComments = rootView.findViewById(id);
      if (textViewNoComments == null) {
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

      id = R.id.toolbarViewPost;
      Toolbar toolbarViewPost = rootView.findViewById(id);
      if (toolbarViewPost == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout passes every lookup
      // and then fails on this cast.
      return new ActivityMoodleViewDiscussionBinding((ConstraintLayout) rootView, imageView,
          imageViewUserIcon, layout1, recyclerViewComments, textView, textViewCreated,
          textViewForumDescription, textViewNoComments, textViewTitle, textViewUsername,
          toolbarViewPost);
    }
    // A break lands here with id still set to the ID of the first required view that findViewById
    // returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
