/*
 * Binds the URL-list screen's view tree to typed fields: the root ConstraintLayout, a
 * RecyclerView, a TextView and a Toolbar. The inflate overloads build the tree and hand it to
 * bind, which checks every required child before constructing the binding. As a result, a returned
 * instance never holds a null view.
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

public final class ActivityMoodleUrlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same view as rootView; bind obtains it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerViewUrls;

  @NonNull
  public final TextView textViewNoUrls;

  @NonNull
  public final Toolbar toolbarViewUrls;

  private ActivityMoodleUrlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView recyclerViewUrls,
      @NonNull TextView textViewNoUrls, @NonNull Toolbar toolbarViewUrls) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.recyclerViewUrls = recyclerViewUrls;
    this.textViewNoUrls = textViewNoUrls;
    this.toolbarViewUrls = toolbarViewUrls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoodleUrlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodleUrlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for its layout params; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_moodle_urls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodleUrlsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, leaving that view's ID in id for the
    // error message.
    missingId: {
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.recyclerViewUrls;
      RecyclerView recyclerViewUrls = rootView.findViewById(id);
      if (recyclerViewUrls == null) {
        break missingId;
      }

      id = R.id.textViewNoUrls;
      TextView textViewNoUrls = rootView.findViewById(id);
      if (textViewNoUrls == null) {
        break missingId;
      }

      id = R.id.toolbarViewUrls;
      Toolbar toolbarViewUrls = rootView.findViewById(id);
      if (toolbarViewUrls == null) {
        break missingId;
      }

      return new ActivityMoodleUrlsBinding((ConstraintLayout) rootView, layoutRoot, recyclerViewUrls,
          textViewNoUrls, toolbarViewUrls);
    }
    // This line is reached only through a break, so id always names a required view that
    // findViewById did not find under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
