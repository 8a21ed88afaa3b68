/*
 * Binds the videos list layout to typed references for its RecyclerView, SwipeRefreshLayout and
 * TextView, with a ConstraintLayout root. inflate builds the view tree and passes its root to
 * bind. bind searches for each view by ID and either returns a fully populated binding or throws,
 * naming the first view it could not find.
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
 * View binding class for the videos list activity layout.
 * This class provides access to the views in the layout file `activity_videos_list.xml`.
 */
public final class ActivityVideosListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewVideosList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshVideosList;

  @NonNull
  public final TextView textViewNoVideos;

  /**
   * Private, so bind is the only route to an instance and its lookups always run first.
   */
  private ActivityVideosListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewVideosList,
      @NonNull SwipeRefreshLayout swipeRefreshVideosList, @NonNull TextView textViewNoVideos) {
    this.rootView = rootView;
    this.recyclerViewVideosList = recyclerViewVideosList;
    this.swipeRefreshVideosList = swipeRefreshVideosList;
    this.textViewNoVideos = textViewNoVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root has no layout params from a container and nothing
   * is attached.
   */
  @NonNull
  public static ActivityVideosListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here; attaching to it is a
    // separate step below.
    View root = inflater.inflate(R.layout.activity_videos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideosListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in field order. If recyclerViewVideosList and textViewNoVideos are both absent,
    // the break happens at the first, and the message names recyclerViewVideosList.
    missingId: {
      id = R.id.recyclerViewVideosList;
      RecyclerView recyclerViewVideosList = rootView.findViewById(id);
      if (recyclerViewVideosList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshVideosList;
      SwipeRefreshLayout swipeRefreshVideosList = rootView.findViewById(id);
      if (swipeRefreshVideosList == null) {
        break missingId;
      }

      id = R.id.textViewNoVideos;
      TextView textViewNoVideos = rootView.findViewById(id);
      if (textViewNoVideos == null) {
        break missingId;
      }

      return new ActivityVideosListBinding((ConstraintLayout) rootView, recyclerViewVideosList,
          swipeRefreshVideosList, textViewNoVideos);
    }
    // The ID is resolved to its resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
