/*
 * Keeps typed references to three views of the fragment_gallery layout under a LinearLayout root:
 * a RecyclerView, a SwipeRefreshLayout and a TextView. The inflate methods hand the tree to bind,
 * which creates the instance only when all three are found and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtNoGallery;

  private FragmentGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView txtNoGallery) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.swiperefresh = swiperefresh;
    this.txtNoGallery = txtNoGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation does not attach, so bind gets the LinearLayout root; addView attaches it on request
   * and fails on a null parent.
   */
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // R.id.swiperefresh is also looked up by the exam timetable and homework bindings, but
      // findViewById searches only this root and its descendants, so the view found belongs to
      // this layout.
      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.txtNoGallery;
      TextView txtNoGallery = rootView.findViewById(id);
      if (txtNoGallery == null) {
        break missingId;
      }

      return new FragmentGalleryBinding((LinearLayout) rootView, recyclerview, swiperefresh,
          txtNoGallery);
    }
    // Reached through a break with id set to the first absent view; if only txtNoGallery is
    // missing, the message names that id after the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
