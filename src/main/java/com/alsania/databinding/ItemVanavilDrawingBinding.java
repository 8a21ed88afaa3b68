/*
 * Holds the views of a drawing card rooted at a CardView: the drawing image, the title, a divider
 * view, and a download area with start and done icons plus a progress bar. Callers obtain an
 * instance from either inflate overload, which inflates the layout and passes the root to bind.
 * bind resolves seven children by ID in declaration order and throws on the first one missing, so
 * a returned instance has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * Instances are created only through bind because the constructor is private; the fields are
 * final, so one instance stays tied to one view tree.
 */
public final class ItemVanavilDrawingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewDrawing;

  @NonNull
  public final ImageView imgViewDownload;

  @NonNull
  public final ImageView imgViewDownloadDone;

  @NonNull
  public final ConstraintLayout layoutDownload;

  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewLine;

  private ItemVanavilDrawingBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewDrawing, @NonNull ImageView imgViewDownload,
      @NonNull ImageView imgViewDownloadDone, @NonNull ConstraintLayout layoutDownload,
      @NonNull ProgressBar progressBarDownload, @NonNull TextView textViewTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageViewDrawing = imageViewDrawing;
    this.imgViewDownload = imgViewDownload;
    this.imgViewDownloadDone = imgViewDownloadDone;
    this.layoutDownload = layoutDownload;
    this.progressBarDownload = progressBarDownload;
    this.textViewTitle = textViewTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVanavilDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVanavilDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vanavil_drawing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVanavilDrawingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns seven lookups into one exit path: any null breaks out with id set to
    // the ID just tried, and the code after the block reports it.
    missingId: {
      id = R.id.imageViewDrawing;
      ImageView imageViewDrawing = rootView.findViewById(id);
      if (imageViewDrawing == null) {
        break missingId;
      }

      id = R.id.imgViewDownload;
      ImageView imgViewDownload = rootView.findViewById(id);
      if (imgViewDownload == null) {
        break missingId;
      }

      id = R.id.imgViewDownloadDone;
      ImageView imgViewDownloadDone = rootView.findViewById(id);
      if (imgViewDownloadDone == null) {
        break missingId;
      }

      id = R.id.layoutDownload;
      ConstraintLayout layoutDownload = rootView.findViewById(id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.progressBarDownload;
      ProgressBar progressBarDownload = rootView.findViewById(id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // viewLine is kept as a plain View, so any view type with this ID is accepted.
      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a CardView; otherwise a
      // ClassCastException is thrown here, after all lookups have succeeded.
      return new ItemVanavilDrawingBinding((CardView) rootView, imageViewDrawing, imgViewDownload,
          imgViewDownloadDone, layoutDownload, progressBarDownload, textViewTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
