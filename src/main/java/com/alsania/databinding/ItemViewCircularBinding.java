/*
 * Gives typed access to a circular list item on a CardView root: two text views, three image
 * views, and a progress bar with its own RelativeLayout container. inflate turns the layout into
 * views and calls bind. bind locates all seven children by ID one after another and constructs the
 * holder only if none is absent; otherwise it throws with the missing ID's name.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemViewCircularBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView circular;

  @NonNull
  public final TextView circularDate;

  @NonNull
  public final ImageView imageViewDownload;

  @NonNull
  public final ImageView imageViewFile;

  @NonNull
  public final ImageView imageViewViewFile;

  @NonNull
  public final RelativeLayout layoutProgressBar;

  @NonNull
  public final ProgressBar progressBarDownload;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, which is what the
   * NonNull marks on the fields rely on.
   */
  private ItemViewCircularBinding(@NonNull CardView rootView, @NonNull TextView circular,
      @NonNull TextView circularDate, @NonNull ImageView imageViewDownload,
      @NonNull ImageView imageViewFile, @NonNull ImageView imageViewViewFile,
      @NonNull RelativeLayout layoutProgressBar, @NonNull ProgressBar progressBarDownload) {
    this.rootView = rootView;
    this.circular = circular;
    this.circularDate = circularDate;
    this.imageViewDownload = imageViewDownload;
    this.imageViewFile = imageViewFile;
    this.imageViewViewFile = imageViewViewFile;
    this.layoutProgressBar = layoutProgressBar;
    this.progressBarDownload = progressBarDownload;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it; the addView below is the one place attachment happens.
    View root = inflater.inflate(R.layout.item_view_circular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCircularBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting: if both imageViewFile and progressBarDownload were absent,
    // id would stop at R.id.imageViewFile and only that name would appear in the exception.
    missingId: {
      id = R.id.circular;
      TextView circular = rootView.findViewById(id);
      if (circular == null) {
        break missingId;
      }

      id = R.id.circularDate;
      TextView circularDate = rootView.findViewById(id);
      if (circularDate == null) {
        break missingId;
      }

      id = R.id.imageViewDownload;
      ImageView imageViewDownload = rootView.findViewById(id);
      if (imageViewDownload == null) {
        break missingId;
      }

      id = R.id.imageViewFile;
      ImageView imageViewFile = rootView.findViewById(id);
      if (imageViewFile == null) {
        break missingId;
      }

      id = R.id.imageViewViewFile;
      ImageView imageViewViewFile = rootView.findViewById(id);
      if (imageViewViewFile == null) {
        break missingId;
      }

      id = R.id.layoutProgressBar;
      RelativeLayout layoutProgressBar = rootView.findViewById(id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      // The search starts from the root, so progressBarDownload is found whether or not it sits
      // inside layoutProgressBar.
      id = R.id.progressBarDownload;
      ProgressBar progressBarDownload = rootView.findViewById(id);
      if (progressBarDownload == null) {
        break missingId;
      }

      return new ItemViewCircularBinding((CardView) rootView, circular, circularDate,
          imageViewDownload, imageViewFile, imageViewViewFile, layoutProgressBar,
          progressBarDownload);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
