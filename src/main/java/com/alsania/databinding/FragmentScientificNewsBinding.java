/*
 * Binds fragment_scientific_news. inflate turns the layout into a view tree, and bind checks that
 * the tree holds a recycler view, a swipe-refresh layout and a text view under the expected ids.
 * bind then wraps them, with the ConstraintLayout root, in one object whose fields are all final.
 * The three checks run in constructor-argument order, which fixes which id is reported when
 * several are missing. When bind throws, no binding exists, so callers never see a null field.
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

public final class FragmentScientificNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewScientificInformation;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshScientificInformation;

  @NonNull
  public final TextView textViewNoScientificNewsAvailable;

  /**
   * Stores the root and its three children once; all fields are final, so none can be reassigned
   * later.
   */
  private FragmentScientificNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewScientificInformation,
      @NonNull SwipeRefreshLayout swipeRefreshScientificInformation,
      @NonNull TextView textViewNoScientificNewsAvailable) {
    this.rootView = rootView;
    this.recyclerViewScientificInformation = recyclerViewScientificInformation;
    this.swipeRefreshScientificInformation = swipeRefreshScientificInformation;
    this.textViewNoScientificNewsAvailable = textViewNoScientificNewsAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScientificNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScientificNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params but is not attached to yet; the root joins
    // it only through the addView call below. Passing attachToParent true with a null parent ends
    // in a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_scientific_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScientificNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerViewScientificInformation;
      RecyclerView recyclerViewScientificInformation = rootView.findViewById(id);
      if (recyclerViewScientificInformation == null) {
        break missingId;
      }

      id = R.id.swipeRefreshScientificInformation;
      SwipeRefreshLayout swipeRefreshScientificInformation = rootView.findViewById(id);
      if (swipeRefreshScientificInformation == null) {
        break missingId;
      }

      id = R.id.textViewNoScientificNewsAvailable;
      TextView textViewNoScientificNewsAvailable = rootView.findViewById(id);
      if (textViewNoScientificNewsAvailable == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast requires the root to be a
      // ConstraintLayout; otherwise ClassCastException is thrown before any binding is built.
      return new FragmentScientificNewsBinding((ConstraintLayout) rootView,
          recyclerViewScientificInformation, swipeRefreshScientificInformation,
          textViewNoScientificNewsAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
