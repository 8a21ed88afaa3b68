/*
 * Binds the essay layout to typed views: bind finds a RecyclerView, a SwipeRefreshLayout and a
 * TextView under the given root and stores them with the root in a new instance. inflate creates
 * the tree from R.layout.fragment_essay, optionally adds it to a parent, and then delegates to
 * bind, so both routes apply the same checks.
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

public final class FragmentEssayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewEssay;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEssay;

  @NonNull
  public final TextView textViewNoEssays;

  /**
   * Private, and every field it sets is final and non-null, because bind only calls it after all
   * three views were found.
   */
  private FragmentEssayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewEssay, @NonNull SwipeRefreshLayout swipeRefreshEssay,
      @NonNull TextView textViewNoEssays) {
    this.rootView = rootView;
    this.recyclerViewEssay = recyclerViewEssay;
    this.swipeRefreshEssay = swipeRefreshEssay;
    this.textViewNoEssays = textViewNoEssays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEssayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the caller places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_essay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEssayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null: if recyclerViewEssay is missing, the two later ids are never
    // searched and the error names recyclerViewEssay.
    missingId: {
      id = R.id.recyclerViewEssay;
      RecyclerView recyclerViewEssay = rootView.findViewById(id);
      if (recyclerViewEssay == null) {
        break missingId;
      }

      id = R.id.swipeRefreshEssay;
      SwipeRefreshLayout swipeRefreshEssay = rootView.findViewById(id);
      if (swipeRefreshEssay == null) {
        break missingId;
      }

      id = R.id.textViewNoEssays;
      TextView textViewNoEssays = rootView.findViewById(id);
      if (textViewNoEssays == null) {
        break missingId;
      }

      return new FragmentEssayBinding((ConstraintLayout) rootView, recyclerViewEssay,
          swipeRefreshEssay, textViewNoEssays);
    }
    // Turns the saved int id back into its resource name so the exception text shows which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
