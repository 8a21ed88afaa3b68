/*
 * Gives typed access to the quiz-list layout: inflate builds the tree and passes it to bind, which
 * takes the root itself as layoutRoot and looks up the RecyclerView, a TextView and the toolbar by
 * ID, throwing with the name of the first ID it cannot find.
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

public final class ActivityQuizListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout as rootView; bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerViewQuizzes;

  @NonNull
  public final TextView textViewNoQuizzes;

  @NonNull
  public final Toolbar toolbarViewQuizList;

  private ActivityQuizListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView recyclerViewQuizzes,
      @NonNull TextView textViewNoQuizzes, @NonNull Toolbar toolbarViewQuizList) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.recyclerViewQuizzes = recyclerViewQuizzes;
    this.textViewNoQuizzes = textViewNoQuizzes;
    this.toolbarViewQuizList = toolbarViewQuizList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_quiz_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used as layoutRoot without a lookup, so this step never breaks out; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // From here id tracks the lookup in progress, so if recyclerViewQuizzes is present but
      // textViewNoQuizzes is not, the message names textViewNoQuizzes.
      id = R.id.recyclerViewQuizzes;
      RecyclerView recyclerViewQuizzes = rootView.findViewById(id);
      if (recyclerViewQuizzes == null) {
        break missingId;
      }

      id = R.id.textViewNoQuizzes;
      TextView textViewNoQuizzes = rootView.findViewById(id);
      if (textViewNoQuizzes == null) {
        break missingId;
      }

      id = R.id.toolbarViewQuizList;
      Toolbar toolbarViewQuizList = rootView.findViewById(id);
      if (toolbarViewQuizList == null) {
        break missingId;
      }

      return new ActivityQuizListBinding((ConstraintLayout) rootView, layoutRoot, recyclerViewQuizzes,
          textViewNoQuizzes, toolbarViewQuizList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
