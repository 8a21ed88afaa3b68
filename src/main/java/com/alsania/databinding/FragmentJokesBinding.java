/*
 * Wraps the inflated jokes layout so its list, pull-to-refresh container and empty-state text are
 * reachable as typed fields. Both inflate overloads build the view tree from fragment_jokes and
 * hand its root to bind. bind looks up each required child by ID and returns a binding only when
 * all three exist; otherwise it throws an error naming the missing one.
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

public final class FragmentJokesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewJokes;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshJokes;

  @NonNull
  public final TextView textViewNoJokes;

  /**
   * Private, so every instance comes from bind, which has already checked that each field is
   * non-null.
   */
  private FragmentJokesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewJokes, @NonNull SwipeRefreshLayout swipeRefreshJokes,
      @NonNull TextView textViewNoJokes) {
    this.rootView = rootView;
    this.recyclerViewJokes = recyclerViewJokes;
    this.swipeRefreshJokes = swipeRefreshJokes;
    this.textViewNoJokes = textViewNoJokes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJokesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJokesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs. The parent is still passed so the root gets suitable layout params. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_jokes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJokesBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the first missing view in
    // the order checked below.
    int id;
    missingId: {
      id = R.id.recyclerViewJokes;
      RecyclerView recyclerViewJokes = rootView.findViewById(id);
      if (recyclerViewJokes == null) {
        break missingId;
      }

      id = R.id.swipeRefreshJokes;
      SwipeRefreshLayout swipeRefreshJokes = rootView.findViewById(id);
      if (swipeRefreshJokes == null) {
        break missingId;
      }

      id = R.id.textViewNoJokes;
      TextView textViewNoJokes = rootView.findViewById(id);
      if (textViewNoJokes == null) {
        break missingId;
      }

      // The cast is unchecked, so a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentJokesBinding((ConstraintLayout) rootView, recyclerViewJokes,
          swipeRefreshJokes, textViewNoJokes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
