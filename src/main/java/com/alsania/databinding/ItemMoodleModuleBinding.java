/*
 * Wraps the item_moodle_module layout, a ConstraintLayout root holding one icon and two text
 * views, so callers get its child views as typed final fields. inflate builds the hierarchy and
 * passes it to bind, which looks up each of the three ids and builds the binding only when all of
 * them exist; otherwise it throws with the name of the first missing id.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemMoodleModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewModuleIcon;

  @NonNull
  public final TextView textViewModulePlural;

  @NonNull
  public final TextView textViewModuleTitle;

  private ItemMoodleModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewModuleIcon, @NonNull TextView textViewModulePlural,
      @NonNull TextView textViewModuleTitle) {
    this.rootView = rootView;
    this.imageViewModuleIcon = imageViewModuleIcon;
    this.textViewModulePlural = textViewModulePlural;
    this.textViewModuleTitle = textViewModuleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodleModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodleModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the root itself reaches bind; a given parent still shapes its layout
    // params.
    View root = inflater.inflate(R.layout.item_moodle_module, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodleModuleBinding bind(@NonNull View rootView) {
    // Holds the last id tried, which the error after the block reports.
    int id;
    missingId: {
      id = R.id.imageViewModuleIcon;
      ImageView imageViewModuleIcon = rootView.findViewById(id);
      if (imageViewModuleIcon == null) {
        break missingId;
      }

      id = R.id.textViewModulePlural;
      TextView textViewModulePlural = rootView.findViewById(id);
      if (textViewModulePlural == null) {
        break missingId;
      }

      id = R.id.textViewModuleTitle;
      TextView textViewModuleTitle = rootView.findViewById(id);
      if (textViewModuleTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a ConstraintLayout.
      return new ItemMoodleModuleBinding((ConstraintLayout) rootView, imageViewModuleIcon,
          textViewModulePlural, textViewModuleTitle);
    }
    // For example, a missing textViewModulePlural leaves id at that value, and its resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
