/*
 * Binds the attachment card layout R.layout.item_moodle_attachments, whose root is a CardView, and
 * exposes two ImageViews, a ProgressBar and a TextView. inflate builds the tree and passes it to
 * bind. bind checks the four children in order and either returns a binding holding them all or
 * throws a NullPointerException with the resource name of the first missing one.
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

public final class ItemMoodleAttachmentsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewDownload;

  @NonNull
  public final ImageView imageViewFile;

  /**
   * Uses the same id, R.id.progressBar, as ItemMessageProgressBarBinding; the lookup is confined
   * to this card's tree, so the two layouts do not collide.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewFileSize;

  private ItemMoodleAttachmentsBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewDownload, @NonNull ImageView imageViewFile,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewFileSize) {
    this.rootView = rootView;
    this.imageViewDownload = imageViewDownload;
    this.imageViewFile = imageViewFile;
    this.progressBar = progressBar;
    this.textViewFileSize = textViewFileSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodleAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodleAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_moodle_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodleAttachmentsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookup order decides which id is reported; if imageViewDownload and textViewFileSize were
      // both absent, the message would name imageViewDownload.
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

      // Resolved under this root only, so each inflated card gets its own bar even though every
      // card uses the same id.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewFileSize;
      TextView textViewFileSize = rootView.findViewById(id);
      if (textViewFileSize == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all four children have
      // been found.
      return new ItemMoodleAttachmentsBinding((CardView) rootView, imageViewDownload, imageViewFile,
          progressBar, textViewFileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
