/*
 * Gives typed access to the item_moodle_url layout: a CardView root holding an icon ImageView, two
 * LinearLayouts and five TextViews. inflate builds the layout and then calls bind. bind can also
 * be called on an existing root, and it either returns a binding whose fields are all non-null or
 * throws, naming the first child it could not find.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemMoodleUrlBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewUrlIcon;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewCreated;

  @NonNull
  public final TextView textViewUrl;

  @NonNull
  public final TextView textViewUrlTitle;

  /**
   * Stores the views bind has already checked. The only caller is bind, so no null view reaches
   * these final fields.
   */
  private ItemMoodleUrlBinding(@NonNull CardView rootView, @NonNull ImageView imageViewUrlIcon,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textViewCreated, @NonNull TextView textViewUrl,
      @NonNull TextView textViewUrlTitle) {
    this.rootView = rootView;
    this.imageViewUrlIcon = imageViewUrlIcon;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textViewCreated = textViewCreated;
    this.textViewUrl = textViewUrl;
    this.textViewUrlTitle = textViewUrlTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and is not attached.
   */
  @NonNull
  public static ItemMoodleUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodleUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the false flag leaves attaching to
    // the check below.
    View root = inflater.inflate(R.layout.item_moodle_url, parent, false);
    // A true flag with a null parent makes addView run on null and throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodleUrlBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // Each lookup sets id first, so breaking out of this labelled block leaves id pointing at the
    // missing child. Lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.imageViewUrlIcon;
      // findViewById returns its result cast to the local's type, so a view with this id that is
      // not an ImageView throws ClassCastException instead of breaking out.
      ImageView imageViewUrlIcon = rootView.findViewById(id);
      if (imageViewUrlIcon == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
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

      id = R.id.textViewCreated;
      TextView textViewCreated = rootView.findViewById(id);
      if (textViewCreated == null) {
        break missingId;
      }

      id = R.id.textViewUrl;
      TextView textViewUrl = rootView.findViewById(id);
      if (textViewUrl == null) {
        break missingId;
      }

      id = R.id.textViewUrlTitle;
      TextView textViewUrlTitle = rootView.findViewById(id);
      if (textViewUrlTitle == null) {
        break missingId;
      }

      // The root itself must be a CardView for this cast to succeed.
      return new ItemMoodleUrlBinding((CardView) rootView, imageViewUrlIcon, layout1, layout2,
          textView1, textView2, textViewCreated, textViewUrl, textViewUrlTitle);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
