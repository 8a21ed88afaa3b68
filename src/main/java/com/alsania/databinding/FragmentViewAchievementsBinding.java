/*
 * Exposes the fragment_view_achievements layout as a ConstraintLayout root plus a RecyclerView and
 * a TextView, both non-null once bind returns. The inflate overloads build the tree and route it
 * through bind, which is also the entry point for a root created by other means. Nothing is cached
 * beyond the final fields set by the private constructor, so each call produces a fresh binding
 * object.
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
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentViewAchievementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAchievements;

  @NonNull
  public final TextView textViewNoAchievements;

  private FragmentViewAchievementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewAchievements, @NonNull TextView textViewNoAchievements) {
    this.rootView = rootView;
    this.recyclerViewAchievements = recyclerViewAchievements;
    this.textViewNoAchievements = textViewNoAchievements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAchievementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants. A view that has this id but a
      // different class fails the cast with ClassCastException, not the missing-view error.
      id = R.id.recyclerViewAchievements;
      RecyclerView recyclerViewAchievements = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewAchievements == null) {
        break missingId;
      }

      id = R.id.textViewNoAchievements;
      TextView textViewNoAchievements = (TextView) rootView.findViewById(id);
      if (textViewNoAchievements == null) {
        break missingId;
      }

      return new FragmentViewAchievementsBinding((ConstraintLayout) rootView,
          recyclerViewAchievements, textViewNoAchievements);
    }
    // Reached only through a break, with id set to the lookup that returned null. For example, a
    // layout that lacks textViewNoAchievements reports that id, not recyclerViewAchievements.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
