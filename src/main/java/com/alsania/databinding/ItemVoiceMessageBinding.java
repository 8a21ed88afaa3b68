/*
 * Holds references to a voice message row rooted at a RelativeLayout. The row has play, download
 * and cancel icons, a progress bar, and inner layouts for the root content, media and controls. It
 * also has text views for file name, size, duration, content and time, along with two numbered
 * ones. The two inflate overloads create the tree and pass it to bind, which looks up fourteen
 * children by ID in a fixed order. The holder is returned only when every lookup succeeds; the
 * first failure ends the search and raises an exception naming that ID.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemVoiceMessageBinding implements ViewBinding {
  /**
   * The outer root of the item, kept separate from layoutRoot, which is a LinearLayout located by
   * ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewCancel;

  @NonNull
  public final ImageView imageViewDownload;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final RelativeLayout layoutControls;

  @NonNull
  public final ConstraintLayout layoutMedia;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewFileDuration;

  @NonNull
  public final TextView textViewFileName;

  @NonNull
  public final TextView textViewFileSize;

  @NonNull
  public final TextView textViewTime;

  /**
   * Reached only from bind with all fourteen views resolved, so every field is non-null and fixed
   * for the holder's lifetime.
   */
  private ItemVoiceMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewCancel, @NonNull ImageView imageViewDownload,
      @NonNull ImageView imageViewPlay, @NonNull RelativeLayout layoutControls,
      @NonNull ConstraintLayout layoutMedia, @NonNull LinearLayout layoutRoot,
      @NonNull ProgressBar progressBar, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textViewContent, @NonNull TextView textViewFileDuration,
      @NonNull TextView textViewFileName, @NonNull TextView textViewFileSize,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.imageViewCancel = imageViewCancel;
    this.imageViewDownload = imageViewDownload;
    this.imageViewPlay = imageViewPlay;
    this.layoutControls = layoutControls;
    this.layoutMedia = layoutMedia;
    this.layoutRoot = layoutRoot;
    this.progressBar = progressBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textViewContent = textViewContent;
    this.textViewFileDuration = textViewFileDuration;
    this.textViewFileName = textViewFileName;
    this.textViewFileSize = textViewFileSize;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent layout params and stays detached until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fourteen steps writes id before searching, so a break leaves id at the failing
    // ID. For example, if textViewFileSize is absent, the block exits there and textViewTime is
    // never looked up.
    missingId: {
      id = R.id.imageViewCancel;
      ImageView imageViewCancel = rootView.findViewById(id);
      if (imageViewCancel == null) {
        break missingId;
      }

      id = R.id.imageViewDownload;
      ImageView imageViewDownload = rootView.findViewById(id);
      if (imageViewDownload == null) {
        break missingId;
      }

      id = R.id.imageViewPlay;
      ImageView imageViewPlay = rootView.findViewById(id);
      if (imageViewPlay == null) {
        break missingId;
      }

      // Container lookups use the same search from the root as the leaf views do, so nesting depth
      // does not change how each one is found.
      id = R.id.layoutControls;
      RelativeLayout layoutControls = rootView.findViewById(id);
      if (layoutControls == null) {
        break missingId;
      }

      id = R.id.layoutMedia;
      ConstraintLayout layoutMedia = rootView.findViewById(id);
      if (layoutMedia == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      TextView textViewContent = rootView.findViewById(id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textViewFileDuration;
      TextView textViewFileDuration = rootView.findViewById(id);
      if (textViewFileDuration == null) {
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

      id = R.id.textViewTime;
      TextView textViewTime = rootView.findViewById(id);
      if (textViewTime == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout and throws
      // ClassCastException otherwise.
      return new ItemVoiceMessageBinding((RelativeLayout) rootView, imageViewCancel,
          imageViewDownload, imageViewPlay, layoutControls, layoutMedia, layoutRoot, progressBar,
          textView1, textView2, textViewContent, textViewFileDuration, textViewFileName,
          textViewFileSize, textViewTime);
    }
    // getResourceName resolves the failing numeric ID into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
