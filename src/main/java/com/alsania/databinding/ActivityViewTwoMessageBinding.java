/*
 * Maps the activity_view_two_message layout onto typed fields: a ConstraintLayout root, two
 * RecyclerViews, three TextViews and a Toolbar. Callers get an instance from inflate, which
 * creates the tree, or from bind on an existing tree. bind checks the six ids in declaration order
 * and aborts with a NullPointerException naming the first missing one, so a returned binding has
 * every view.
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
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ActivityViewTwoMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewComments;

  @NonNull
  public final RecyclerView recyclerViewUpdates;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbarTwoWayViewMessage;

  /**
   * Only bind calls this, passing views already checked for null.
   */
  private ActivityViewTwoMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewComments, @NonNull RecyclerView recyclerViewUpdates,
      @NonNull TextView textViewDate, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbarTwoWayViewMessage) {
    this.rootView = rootView;
    this.recyclerViewComments = recyclerViewComments;
    this.recyclerViewUpdates = recyclerViewUpdates;
    this.textViewDate = textViewDate;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
    this.toolbarTwoWayViewMessage = toolbarTwoWayViewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewTwoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is neither given a parent's layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewTwoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the flag below makes the choice. If the inflater attached the
    // view itself, the returned view would be the parent rather than the layout root.
    View root = inflater.inflate(R.layout.activity_view_two_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewTwoMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets every failed lookup jump to the single throw after it, with id
    // recording which lookup failed.
    missingId: {
      id = R.id.recyclerViewComments;
      RecyclerView recyclerViewComments = rootView.findViewById(id);
      if (recyclerViewComments == null) {
        break missingId;
      }

      id = R.id.recyclerViewUpdates;
      RecyclerView recyclerViewUpdates = rootView.findViewById(id);
      if (recyclerViewUpdates == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = rootView.findViewById(id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The toolbar is checked last, so if both it and a RecyclerView are missing, the error names
      // the RecyclerView.
      id = R.id.toolbarTwoWayViewMessage;
      Toolbar toolbarTwoWayViewMessage = rootView.findViewById(id);
      if (toolbarTwoWayViewMessage == null) {
        break missingId;
      }

      return new ActivityViewTwoMessageBinding((ConstraintLayout) rootView, recyclerViewComments,
          recyclerViewUpdates, textViewDate, textViewMessage, textViewTitle,
          toolbarTwoWayViewMessage);
    }
    // The name is resolved through the root's Resources, so the message reads as package:id/name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
