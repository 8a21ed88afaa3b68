/*
 * Holds typed references to the fragment_poem layout: a ConstraintLayout root, a RecyclerView, a
 * SwipeRefreshLayout and a TextView. The inflate overloads build the layout and pass its root to
 * bind, which finds the three child views by id and constructs the binding only when all three
 * exist. A missing view stops bind with a NullPointerException naming the first absent id.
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

/**
 * The constructor is private, so bind is the only way to get an instance, and every field it sets
 * is non-null.
 */
public final class FragmentPoemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPoem;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshPoem;

  @NonNull
  public final TextView textViewNoPoems;

  private FragmentPoemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewPoem, @NonNull SwipeRefreshLayout swipeRefreshPoem,
      @NonNull TextView textViewNoPoems) {
    this.rootView = rootView;
    this.recyclerViewPoem = recyclerViewPoem;
    this.swipeRefreshPoem = swipeRefreshPoem;
    this.textViewNoPoems = textViewNoPoems;
  }

  /**
   * Gives back the root as a ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_ attributes apply only once the caller adds it to a
   * container.
   */
  @NonNull
  public static FragmentPoemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view and not the parent.
    // Attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_poem, parent, false);
    // A true value needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recyclerViewPoem;
      RecyclerView recyclerViewPoem = rootView.findViewById(id);
      if (recyclerViewPoem == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPoem;
      SwipeRefreshLayout swipeRefreshPoem = rootView.findViewById(id);
      if (swipeRefreshPoem == null) {
        break missingId;
      }

      id = R.id.textViewNoPoems;
      TextView textViewNoPoems = rootView.findViewById(id);
      if (textViewNoPoems == null) {
        break missingId;
      }

      // The cast happens only after the three lookups succeed; a root of another type throws
      // ClassCastException.
      return new FragmentPoemBinding((ConstraintLayout) rootView, recyclerViewPoem,
          swipeRefreshPoem, textViewNoPoems);
    }
    // Only a break reaches here, so id is the first missing view; with both swipeRefreshPoem and
    // textViewNoPoems absent, only swipeRefreshPoem is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
