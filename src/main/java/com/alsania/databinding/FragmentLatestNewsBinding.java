/*
 * Binds the fragment_latest_news layout: a ConstraintLayout root with a news list, a
 * swipe-to-refresh container and a no-news text. Either inflate overload builds the tree and calls
 * bind. bind checks three IDs in a fixed order and either returns a binding holding all of them or
 * throws naming the first that was not found.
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

public final class FragmentLatestNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLatestNews;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLatesNews;

  @NonNull
  public final TextView textViewNoLatestNews;

  private FragmentLatestNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewLatestNews,
      @NonNull SwipeRefreshLayout swipeRefreshLatesNews, @NonNull TextView textViewNoLatestNews) {
    this.rootView = rootView;
    this.recyclerViewLatestNews = recyclerViewLatestNews;
    this.swipeRefreshLatesNews = swipeRefreshLatesNews;
    this.textViewNoLatestNews = textViewNoLatestNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLatestNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent layout params and
    // must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLatestNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind receives the layout's own root.
    // The parent is still used to build layout params. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_latest_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatestNewsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before searching, so a break from the labeled block leaves
    // id pointing at the view that was missing.
    int id;
    missingId: {
      id = R.id.recyclerViewLatestNews;
      RecyclerView recyclerViewLatestNews = rootView.findViewById(id);
      if (recyclerViewLatestNews == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLatesNews;
      SwipeRefreshLayout swipeRefreshLatesNews = rootView.findViewById(id);
      if (swipeRefreshLatesNews == null) {
        break missingId;
      }

      id = R.id.textViewNoLatestNews;
      TextView textViewNoLatestNews = rootView.findViewById(id);
      if (textViewNoLatestNews == null) {
        break missingId;
      }

      return new FragmentLatestNewsBinding((ConstraintLayout) rootView, recyclerViewLatestNews,
          swipeRefreshLatesNews, textViewNoLatestNews);
    }
    // Reached only through a break; the message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
