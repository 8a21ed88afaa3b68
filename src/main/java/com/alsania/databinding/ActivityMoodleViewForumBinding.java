/*
 * Binds the forum-view layout to typed fields: a FloatingActionButton, a RecyclerView inside a
 * SwipeRefreshLayout, a TextView and a Toolbar. Either inflate overload builds the tree and passes
 * it to bind. bind confirms that each required child exists before constructing the binding, and
 * throws naming the first one missing. The binding keeps no public field for the root; callers
 * reach it through getRoot.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMoodleViewForumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a Material Components FloatingActionButton, found by ID like the other children; a
   * view of another class under that ID fails with ClassCastException in bind.
   */
  @NonNull
  public final FloatingActionButton floatingButtonAddDiscussion;

  @NonNull
  public final RecyclerView recyclerViewDiscussion;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDiscussion;

  @NonNull
  public final TextView textViewNoDiscussion;

  @NonNull
  public final Toolbar toolbarOpenForum;

  /**
   * Only bind constructs instances, passing arguments in field order once all lookups have
   * succeeded.
   */
  private ActivityMoodleViewForumBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingButtonAddDiscussion,
      @NonNull RecyclerView recyclerViewDiscussion,
      @NonNull SwipeRefreshLayout swipeRefreshDiscussion, @NonNull TextView textViewNoDiscussion,
      @NonNull Toolbar toolbarOpenForum) {
    this.rootView = rootView;
    this.floatingButtonAddDiscussion = floatingButtonAddDiscussion;
    this.recyclerViewDiscussion = recyclerViewDiscussion;
    this.swipeRefreshDiscussion = swipeRefreshDiscussion;
    this.textViewNoDiscussion = textViewNoDiscussion;
    this.toolbarOpenForum = toolbarOpenForum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoodleViewForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodleViewForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the new root itself, and attaching happens
    // afterwards by addView. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_moodle_view_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodleViewForumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in field order and id is set before each one. If swipeRefreshDiscussion is
    // absent, id holds its ID when the block breaks, and the text view and toolbar are not
    // searched.
    missingId: {
      id = R.id.floatingButtonAddDiscussion;
      FloatingActionButton floatingButtonAddDiscussion = rootView.findViewById(id);
      if (floatingButtonAddDiscussion == null) {
        break missingId;
      }

      id = R.id.recyclerViewDiscussion;
      RecyclerView recyclerViewDiscussion = rootView.findViewById(id);
      if (recyclerViewDiscussion == null) {
        break missingId;
      }

      id = R.id.swipeRefreshDiscussion;
      SwipeRefreshLayout swipeRefreshDiscussion = rootView.findViewById(id);
      if (swipeRefreshDiscussion == null) {
        break missingId;
      }

      id = R.id.textViewNoDiscussion;
      TextView textViewNoDiscussion = rootView.findViewById(id);
      if (textViewNoDiscussion == null) {
        break missingId;
      }

      id = R.id.toolbarOpenForum;
      Toolbar toolbarOpenForum = rootView.findViewById(id);
      if (toolbarOpenForum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all five children have been
      // found.
      return new ActivityMoodleViewForumBinding((ConstraintLayout) rootView,
          floatingButtonAddDiscussion, recyclerViewDiscussion, swipeRefreshDiscussion,
          textViewNoDiscussion, toolbarOpenForum);
    }
    // This line is reached only through a break, so id is the ID of the first missing required
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
