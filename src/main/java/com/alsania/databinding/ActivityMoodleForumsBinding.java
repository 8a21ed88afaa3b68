/*
 * Wraps an inflated forums-screen view tree and exposes its required children as typed fields, so
 * callers avoid repeated lookups. Both inflate overloads build the tree and pass it to bind.
 * Callers can also call bind directly on a tree they already have. bind looks up each child by ID
 * and throws on the first one it cannot find. An instance only holds references to views that the
 * tree owns, and these references are fixed at construction.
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

public final class ActivityMoodleForumsBinding implements ViewBinding {
  /**
   * This is the same object as layoutRoot, because bind passes the root view for both arguments;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerViewForum;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshForums;

  @NonNull
  public final TextView textViewNoForums;

  @NonNull
  public final Toolbar toolbarForums;

  /**
   * Only bind reaches this constructor, after every lookup has succeeded, so none of the arguments
   * can be null.
   */
  private ActivityMoodleForumsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView recyclerViewForum,
      @NonNull SwipeRefreshLayout swipeRefreshForums, @NonNull TextView textViewNoForums,
      @NonNull Toolbar toolbarForums) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.recyclerViewForum = recyclerViewForum;
    this.swipeRefreshForums = swipeRefreshForums;
    this.textViewNoForums = textViewNoForums;
    this.toolbarForums = toolbarForums;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoodleForumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodleForumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // parent and still return the inflated root rather than parent. If attachToParent is true,
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_moodle_forums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodleForumsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the absent view's ID. For
    // example, if recyclerViewForum is found but swipeRefreshForums is not, the message names
    // swipeRefreshForums and the toolbar is never looked up.
    missingId: {
      // The root doubles as layoutRoot; a root that is not a ConstraintLayout fails here with
      // ClassCastException before any lookup.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.recyclerViewForum;
      RecyclerView recyclerViewForum = rootView.findViewById(id);
      if (recyclerViewForum == null) {
        break missingId;
      }

      id = R.id.swipeRefreshForums;
      SwipeRefreshLayout swipeRefreshForums = rootView.findViewById(id);
      if (swipeRefreshForums == null) {
        break missingId;
      }

      id = R.id.textViewNoForums;
      TextView textViewNoForums = rootView.findViewById(id);
      if (textViewNoForums == null) {
        break missingId;
      }

      id = R.id.toolbarForums;
      Toolbar toolbarForums = rootView.findViewById(id);
      if (toolbarForums == null) {
        break missingId;
      }

      return new ActivityMoodleForumsBinding((ConstraintLayout) rootView, layoutRoot,
          recyclerViewForum, swipeRefreshForums, textViewNoForums, toolbarForums);
    }
    // Turns the numeric ID into its resource name, e.g. "com.alsania:id/toolbarForums", so the
    // failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
