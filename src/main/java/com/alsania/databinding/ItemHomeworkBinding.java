/*
 * Collects three TextViews, a ProgressBar and two ImageViews from the item_homework layout and
 * keeps them with its CardView root. inflate builds the layout and sends its root to bind, and
 * bind may be called by itself on an existing root. Each lookup must succeed, in the order
 * description, download_progressbar, img_download, img_file, subject, tv_file_name, or bind throws
 * a NullPointerException with the first missing id.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemHomeworkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ProgressBar downloadProgressbar;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView tvFileName;

  private ItemHomeworkBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull ProgressBar downloadProgressbar, @NonNull ImageView imgDownload,
      @NonNull ImageView imgFile, @NonNull TextView subject, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.description = description;
    this.downloadProgressbar = downloadProgressbar;
    this.imgDownload = imgDownload;
    this.imgFile = imgFile;
    this.subject = subject;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here returns the CardView root rather than parent, which bind needs; parent
    // must be non-null whenever attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, when img_file is missing, the three views before it are found, id is left at
   * R.id.img_file, and subject and tv_file_name are never searched.
   */
  @NonNull
  public static ItemHomeworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.download_progressbar;
      ProgressBar downloadProgressbar = rootView.findViewById(id);
      if (downloadProgressbar == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = rootView.findViewById(id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = rootView.findViewById(id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // Reached only with all six views in hand; the cast throws ClassCastException if the root is
      // not a CardView.
      return new ItemHomeworkBinding((CardView) rootView, description, downloadProgressbar,
          imgDownload, imgFile, subject, tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
