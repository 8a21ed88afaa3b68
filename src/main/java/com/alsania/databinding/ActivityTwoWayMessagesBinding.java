/*
 * Gives typed access to the two-way messages layout: a RecyclerView, a SwipeRefreshLayout, a
 * TextView and a Toolbar, all under a ConstraintLayout root. Callers obtain an instance from
 * inflate or bind. inflate only creates the view tree and delegates to bind, which searches for
 * each view by ID in a fixed order and throws on the first one it cannot find. The fields are
 * public and final, so the same references stay valid for the binding's lifetime.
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

/**
 * Binding class representing the layout for the two-way messages screen.
 * This class is automatically generated using view binding and provides
 * references to all views in the corresponding layout.
 */
public final class ActivityTwoWayMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTwoWayMessages;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTwoWayMessages;

  @NonNull
  public final TextView textViewNoMessages;

  @NonNull
  public final Toolbar toolbarTwoWayMessages;

  /**
   * Stores references already verified by bind; it does no checks of its own.
   */
  private ActivityTwoWayMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewTwoWayMessages,
      @NonNull SwipeRefreshLayout swipeRefreshTwoWayMessages,
      @NonNull TextView textViewNoMessages, @NonNull Toolbar toolbarTwoWayMessages) {
    this.rootView = rootView;
    this.recyclerViewTwoWayMessages = recyclerViewTwoWayMessages;
    this.swipeRefreshTwoWayMessages = swipeRefreshTwoWayMessages;
    this.textViewNoMessages = textViewNoMessages;
    this.toolbarTwoWayMessages = toolbarTwoWayMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root is created
   * without layout params from any container.
   */
  @NonNull
  public static ActivityTwoWayMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoWayMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root. Attaching here would make inflate
    // return parent instead, and bind would then receive the parent.
    View root = inflater.inflate(R.layout.activity_two_way_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoWayMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in declaration order, and id is set before each one, so a break carries the
    // ID of the first absent view.
    missingId: {
      id = R.id.recyclerViewTwoWayMessages;
      RecyclerView recyclerViewTwoWayMessages = rootView.findViewById(id);
      if (recyclerViewTwoWayMessages == null) {
        break missingId;
      }

      id = R.id.swipeRefreshTwoWayMessages;
      SwipeRefreshLayout swipeRefreshTwoWayMessages = rootView.findViewById(id);
      if (swipeRefreshTwoWayMessages == null) {
        break missingId;
      }

      id = R.id.textViewNoMessages;
      TextView textViewNoMessages = rootView.findViewById(id);
      if (textViewNoMessages == null) {
        break missingId;
      }

      id = R.id.toolbarTwoWayMessages;
      Toolbar toolbarTwoWayMessages = rootView.findViewById(id);
      if (toolbarTwoWayMessages == null) {
        break missingId;
      }

      return new ActivityTwoWayMessagesBinding((ConstraintLayout) rootView,
          recyclerViewTwoWayMessages, swipeRefreshTwoWayMessages, textViewNoMessages,
          toolbarTwoWayMessages);
    }
    // getResourceName can itself throw Resources.NotFoundException if id does not name a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
