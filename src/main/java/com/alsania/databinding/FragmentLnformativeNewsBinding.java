/*
 * Binds the fragment_lnformative_news layout: a ConstraintLayout root with a list, a
 * swipe-to-refresh container and an empty-state text. It looks these up with the same three IDs
 * that FragmentLatestNewsBinding uses. Both inflate overloads build the tree and call bind. bind
 * returns a binding only when every view is found, and otherwise throws naming the first missing
 * ID.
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

public final class FragmentLnformativeNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLatestNews;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLatesNews;

  @NonNull
  public final TextView textViewNoLatestNews;

  private FragmentLnformativeNewsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentLnformativeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is left detached with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLnformativeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root. parent is used only for
    // layout params unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.fragment_lnformative_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLnformativeNewsBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed lookup jump straight to the exception, with id still set
    // to that lookup's ID.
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

      // The root is cast without a check, so a root of another type throws ClassCastException
      // here.
      return new FragmentLnformativeNewsBinding((ConstraintLayout) rootView,
          recyclerViewLatestNews, swipeRefreshLatesNews, textViewNoLatestNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
