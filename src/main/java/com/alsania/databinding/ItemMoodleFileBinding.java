/*
 * Gives typed access to the views of the item_moodle_file layout through one binding object whose
 * fields are fixed when it is built. Both inflate overloads create the view hierarchy and then
 * hand it to bind, which can also be called on a root that already exists. bind resolves each
 * required id beneath the root in declaration order and stops at the first absent one with an
 * exception that names it, so the constructor only ever receives views that were found. getRoot
 * returns the root cast to CardView.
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
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemMoodleFileBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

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

  @NonNull
  public final TextView textViewFileName;

  @NonNull
  public final TextView textViewFileSize;

  private ItemMoodleFileBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull ImageView imageViewDownload, @NonNull ImageView imageViewFile,
      @NonNull ImageView imageViewViewFile, @NonNull RelativeLayout layoutProgressBar,
      @NonNull ProgressBar progressBarDownload, @NonNull TextView textViewFileName,
      @NonNull TextView textViewFileSize) {
    this.rootView = rootView;
    this.imageViewDownload = imageViewDownload;
    this.imageViewFile = imageViewFile;
    this.imageViewViewFile = imageViewViewFile;
    this.layoutProgressBar = layoutProgressBar;
    this.progressBarDownload = progressBarDownload;
    this.textViewFileName = textViewFileName;
    this.textViewFileSize = textViewFileSize;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodleFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the root that comes back is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodleFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; attaching is left to the explicit addView below, so
    // the value passed to bind is always the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_moodle_file, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so passing a null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodleFileBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after an early break it still names the lookup that
    // failed.
    int id;
    missingId: {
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

      id = R.id.progressBarDownload;
      ProgressBar progressBarDownload = rootView.findViewById(id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.textViewFileName;
      TextView textViewFileName = rootView.findViewById(id);
      if (textViewFileName == null) {
        break missingId;
      }

      id = R.id.textViewFileSize;
      TextView textViewFileSize = rootView.findViewById(id);
      if (textViewFileSize == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new ItemMoodleFileBinding((androidx.cardview.widget.CardView) rootView,
          imageViewDownload, imageViewFile, imageViewViewFile, layoutProgressBar, progressBarDownload,
          textViewFileName, textViewFileSize);
    }
    // Turns the numeric id into its resource name so the error can be read; a missing
    // progressBarDownload, for example, is reported by that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
