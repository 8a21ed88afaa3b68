/*
 * Wraps the fragment_vanavil_announcement layout, whose root is a ConstraintLayout, and exposes
 * its list, pull-to-refresh container and empty-state text as final fields. Both inflate overloads
 * end in bind, which can also be used alone on a root inflated elsewhere. The single-argument
 * overload inflates without a parent and never attaches. bind resolves the three children in a
 * fixed order and throws on the first one it cannot find.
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

public final class FragmentVanavilAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAnnouncement;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshAnnouncement;

  @NonNull
  public final TextView textViewNoAnnouncements;

  private FragmentVanavilAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewAnnouncement,
      @NonNull SwipeRefreshLayout swipeRefreshAnnouncement,
      @NonNull TextView textViewNoAnnouncements) {
    this.rootView = rootView;
    this.recyclerViewAnnouncement = recyclerViewAnnouncement;
    this.swipeRefreshAnnouncement = swipeRefreshAnnouncement;
    this.textViewNoAnnouncements = textViewNoAnnouncements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVanavilAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater gives the root no layout parameters from a parent.
    // Callers that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVanavilAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vanavil_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVanavilAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs: each failed lookup breaks straight to the error
    // path with id still set, and reaching the return means all three views were found.
    missingId: {
      id = R.id.recyclerViewAnnouncement;
      RecyclerView recyclerViewAnnouncement = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewAnnouncement == null) {
        break missingId;
      }

      id = R.id.swipeRefreshAnnouncement;
      SwipeRefreshLayout swipeRefreshAnnouncement = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshAnnouncement == null) {
        break missingId;
      }

      id = R.id.textViewNoAnnouncements;
      TextView textViewNoAnnouncements = (TextView) rootView.findViewById(id);
      if (textViewNoAnnouncements == null) {
        break missingId;
      }

      return new FragmentVanavilAnnouncementBinding((ConstraintLayout) rootView,
          recyclerViewAnnouncement, swipeRefreshAnnouncement, textViewNoAnnouncements);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // with no matching resource would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
