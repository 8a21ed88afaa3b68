/*
 * Wraps the view-course layout, whose root is a ConstraintLayout, giving typed access to a
 * RecyclerView, a TextView and a Toolbar, and to the root again as layoutRoot. inflate creates the
 * tree and hands it to bind. bind takes layoutRoot by casting the root, then looks up the other
 * three views by ID, throwing on the first one it cannot find.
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

/**
 * ActivityViewCourseBinding is the generated binding class for the layout file `activity_view_course.xml`. It provides direct access to the views defined in the layout, eliminating the need for findViewById calls.
 */
public final class ActivityViewCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is assigned from the root by cast and never searched for.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerViewActivities;

  @NonNull
  public final TextView textViewNoActivities;

  @NonNull
  public final Toolbar toolbarViewCourseActivities;

  private ActivityViewCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView recyclerViewActivities,
      @NonNull TextView textViewNoActivities, @NonNull Toolbar toolbarViewCourseActivities) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.recyclerViewActivities = recyclerViewActivities;
    this.textViewNoActivities = textViewNoActivities;
    this.toolbarViewCourseActivities = toolbarViewCourseActivities;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; with attachToParent true, the
    // root is then added to parent.
    View root = inflater.inflate(R.layout.activity_view_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is searched for. id is not set yet, which is fine
      // because no break comes before its first assignment.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.recyclerViewActivities;
      RecyclerView recyclerViewActivities = rootView.findViewById(id);
      if (recyclerViewActivities == null) {
        break missingId;
      }

      id = R.id.textViewNoActivities;
      TextView textViewNoActivities = rootView.findViewById(id);
      if (textViewNoActivities == null) {
        break missingId;
      }

      id = R.id.toolbarViewCourseActivities;
      Toolbar toolbarViewCourseActivities = rootView.findViewById(id);
      if (toolbarViewCourseActivities == null) {
        break missingId;
      }

      return new ActivityViewCourseBinding((ConstraintLayout) rootView, layoutRoot,
          recyclerViewActivities, textViewNoActivities, toolbarViewCourseActivities);
    }
    // id here is always one of the three lookup IDs and never refers to layoutRoot, because only
    // the lookups can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
