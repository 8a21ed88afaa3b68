/*
 * Inflates or wraps the feed_update_count layout, whose root is a single Button with no children
 * to look up.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FeedUpdateCountBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button badge;

  private FeedUpdateCountBinding(@NonNull Button rootView, @NonNull Button badge) {
    this.rootView = rootView;
    this.badge = badge;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedUpdateCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedUpdateCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_update_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedUpdateCountBinding bind(@NonNull View rootView) {
    // The root is the only view, so a plain null check guards the cast below instead of any ID
    // lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button button = (Button) rootView;

    // rootView and badge end up as the same Button object, so getRoot() and badge are
    // interchangeable. A root that is not a Button fails the cast with ClassCastException.
    return new FeedUpdateCountBinding((Button) rootView, button);
  }
}
