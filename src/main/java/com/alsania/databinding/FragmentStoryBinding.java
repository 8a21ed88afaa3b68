/*
 * Binds fragment_story. bind fetches a recycler view, a swipe-refresh layout and a text view by id
 * and keeps them, with the ConstraintLayout root, in final fields of one object. inflate builds
 * the tree from the layout and ends in bind. A missing id stops bind with an exception that names
 * it, so every binding returned holds all three views.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewStory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshStory;

  @NonNull
  public final TextView textViewNoStories;

  private FragmentStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewStory, @NonNull SwipeRefreshLayout swipeRefreshStory,
      @NonNull TextView textViewNoStories) {
    this.rootView = rootView;
    this.recyclerViewStory = recyclerViewStory;
    this.swipeRefreshStory = swipeRefreshStory;
    this.textViewNoStories = textViewNoStories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which leaves the returned root detached from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so that attaching happens only in the addView step below. Calling with
    // attachToParent true and a null parent throws a NullPointerException at that step.
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerViewStory;
      RecyclerView recyclerViewStory = rootView.findViewById(id);
      if (recyclerViewStory == null) {
        break missingId;
      }

      id = R.id.swipeRefreshStory;
      SwipeRefreshLayout swipeRefreshStory = rootView.findViewById(id);
      if (swipeRefreshStory == null) {
        break missingId;
      }

      id = R.id.textViewNoStories;
      TextView textViewNoStories = rootView.findViewById(id);
      if (textViewNoStories == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, in which case the throw below is skipped. The
      // cast needs a ConstraintLayout root, or it throws ClassCastException.
      return new FragmentStoryBinding((ConstraintLayout) rootView, recyclerViewStory,
          swipeRefreshStory, textViewNoStories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
