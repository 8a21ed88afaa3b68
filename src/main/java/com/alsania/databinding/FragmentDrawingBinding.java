/*
 * Binds the drawings layout to three typed views: inflate builds R.layout.fragment_drawing and
 * passes the root to bind. bind finds a RecyclerView, a SwipeRefreshLayout and a TextView by id
 * and hands them to the private constructor. A binding is returned only when all three lookups
 * succeed; otherwise bind throws.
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

public final class FragmentDrawingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDrawings;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDrawing;

  @NonNull
  public final TextView textViewNoDrawings;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private FragmentDrawingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewDrawings,
      @NonNull SwipeRefreshLayout swipeRefreshDrawing, @NonNull TextView textViewNoDrawings) {
    this.rootView = rootView;
    this.recyclerViewDrawings = recyclerViewDrawings;
    this.swipeRefreshDrawing = swipeRefreshDrawing;
    this.textViewNoDrawings = textViewNoDrawings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drawing, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out past the return with id still set to that lookup's id; if only
    // textViewNoDrawings is absent, the message ends in its resource name in the form
    // package:id/textViewNoDrawings.
    missingId: {
      id = R.id.recyclerViewDrawings;
      RecyclerView recyclerViewDrawings = rootView.findViewById(id);
      if (recyclerViewDrawings == null) {
        break missingId;
      }

      id = R.id.swipeRefreshDrawing;
      SwipeRefreshLayout swipeRefreshDrawing = rootView.findViewById(id);
      if (swipeRefreshDrawing == null) {
        break missingId;
      }

      id = R.id.textViewNoDrawings;
      TextView textViewNoDrawings = rootView.findViewById(id);
      if (textViewNoDrawings == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new FragmentDrawingBinding((ConstraintLayout) rootView, recyclerViewDrawings,
          swipeRefreshDrawing, textViewNoDrawings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
