/*
 * Holds typed references to the views of the activity_view_file layout: a ConstraintLayout root, a
 * SwipeRefreshLayout, a Toolbar and a WebView. Both inflate overloads build the tree and pass it
 * to bind. bind looks up each child by id and throws on the first one that is absent; otherwise it
 * returns an instance with every field filled.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ActivityViewFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind does not search for this view; it casts the root view itself, so this is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutMenuRoot;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutViewFile;

  @NonNull
  public final Toolbar toolbarViewFile;

  @NonNull
  public final WebView webViewFile;

  private ActivityViewFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMenuRoot, @NonNull SwipeRefreshLayout swipeRefreshLayoutViewFile,
      @NonNull Toolbar toolbarViewFile, @NonNull WebView webViewFile) {
    this.rootView = rootView;
    this.layoutMenuRoot = layoutMenuRoot;
    this.swipeRefreshLayoutViewFile = swipeRefreshLayoutViewFile;
    this.toolbarViewFile = toolbarViewFile;
    this.webViewFile = webViewFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The view is added below
    // only when asked, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_view_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any id is
      // checked.
      ConstraintLayout layoutMenuRoot = (ConstraintLayout) rootView;

      id = R.id.swipeRefreshLayoutViewFile;
      SwipeRefreshLayout swipeRefreshLayoutViewFile = rootView.findViewById(id);
      if (swipeRefreshLayoutViewFile == null) {
        break missingId;
      }

      id = R.id.toolbarViewFile;
      Toolbar toolbarViewFile = rootView.findViewById(id);
      if (toolbarViewFile == null) {
        break missingId;
      }

      id = R.id.webViewFile;
      WebView webViewFile = rootView.findViewById(id);
      if (webViewFile == null) {
        break missingId;
      }

      return new ActivityViewFileBinding((ConstraintLayout) rootView, layoutMenuRoot,
          swipeRefreshLayoutViewFile, toolbarViewFile, webViewFile);
    }
    // id still holds the id just tried, so the message names the first missing view. For example,
    // if the refresh layout was found but the toolbar was not, it names toolbarViewFile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
