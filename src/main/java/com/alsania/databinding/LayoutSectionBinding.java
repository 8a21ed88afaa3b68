/*
 * Binds the layout_section layout, a CardView holding a text label and a toggle button, so callers
 * get both as typed fields. inflate produces the card and hands it to bind, which checks
 * text_section and then toggle_button_section and throws naming whichever is missing first; on
 * success the holder is built with the card as its root.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class LayoutSectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textSection;

  @NonNull
  public final ToggleButton toggleButtonSection;

  private LayoutSectionBinding(@NonNull CardView rootView, @NonNull TextView textSection,
      @NonNull ToggleButton toggleButtonSection) {
    this.rootView = rootView;
    this.textSection = textSection;
    this.toggleButtonSection = toggleButtonSection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the card, which bind casts to CardView; the parent, when
    // given, supplies layout parameters and is then added to explicitly.
    View root = inflater.inflate(R.layout.layout_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text_section;
      TextView textSection = (TextView) rootView.findViewById(id);
      if (textSection == null) {
        break missingId;
      }

      // Checked after the text view, so if both views were missing the message would name
      // text_section.
      id = R.id.toggle_button_section;
      ToggleButton toggleButtonSection = (ToggleButton) rootView.findViewById(id);
      if (toggleButtonSection == null) {
        break missingId;
      }

      return new LayoutSectionBinding((CardView) rootView, textSection, toggleButtonSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
