/*
 * Binds the notifications layout to typed fields: a LinearLayout root, a RecyclerView and a
 * Toolbar. The inflate overloads build the tree and call bind. bind checks both children and
 * throws, naming the missing one, if either is absent.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, obtained by cast in bind; it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout lytMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbarMessages;

  private ActivityNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytMain, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbarMessages) {
    this.rootView = rootView;
    this.lytMain = lytMain;
    this.recyclerView = recyclerView;
    this.toolbarMessages = toolbarMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is returned; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root must be a LinearLayout, otherwise this cast throws before either child lookup
      // runs.
      LinearLayout lytMain = (LinearLayout) rootView;

      // The layout IDs are snake_case while the fields use camelCase; recycler_view maps to
      // recyclerView and toolbar_messages to toolbarMessages.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_messages;
      Toolbar toolbarMessages = rootView.findViewById(id);
      if (toolbarMessages == null) {
        break missingId;
      }

      return new ActivityNotificationsBinding((LinearLayout) rootView, lytMain, recyclerView,
          toolbarMessages);
    }
    // id holds whichever of the two IDs was searched last, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
