/*
 * Binds the fragment_course_list layout, whose root must be a ConstraintLayout, to three typed
 * view fields: a RecyclerView, a SwipeRefreshLayout and a TextView. inflate inflates the layout
 * against an optional parent, attaches it only on request, and passes the root to bind. bind looks
 * up each id in order, then either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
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

public final class FragmentCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCourses;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshCourseList;

  @NonNull
  public final TextView textViewNoSubjects;

  private FragmentCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewCourses,
      @NonNull SwipeRefreshLayout swipeRefreshCourseList, @NonNull TextView textViewNoSubjects) {
    this.rootView = rootView;
    this.recyclerViewCourses = recyclerViewCourses;
    this.swipeRefreshCourseList = swipeRefreshCourseList;
    this.textViewNoSubjects = textViewNoSubjects;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, since addView is called on it after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Reaching the return requires all three lookups to succeed; a break on any null result jumps
    // straight to the resource-name lookup and the throw after the block.
    missingId: {
      id = R.id.recyclerViewCourses;
      RecyclerView recyclerViewCourses = rootView.findViewById(id);
      if (recyclerViewCourses == null) {
        break missingId;
      }

      id = R.id.swipeRefreshCourseList;
      SwipeRefreshLayout swipeRefreshCourseList = rootView.findViewById(id);
      if (swipeRefreshCourseList == null) {
        break missingId;
      }

      id = R.id.textViewNoSubjects;
      TextView textViewNoSubjects = rootView.findViewById(id);
      if (textViewNoSubjects == null) {
        break missingId;
      }

      return new FragmentCourseListBinding((ConstraintLayout) rootView, recyclerViewCourses,
          swipeRefreshCourseList, textViewNoSubjects);
    }
    // Turns the int id of the failed lookup into its resource name so the message is readable; for
    // example, it ends in id/textViewNoSubjects when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
