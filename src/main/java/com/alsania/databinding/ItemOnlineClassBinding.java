/*
 * Binds the item_online_class layout, a CardView root with two buttons, two ImageViews and six
 * TextViews, to public final fields. inflate creates the view tree and passes it to bind. bind
 * looks up each child by id in a fixed order and throws NullPointerException for the first child
 * it cannot find, so any binding it returns has every field set. getRoot hands back the card for
 * use as the item's view.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemOnlineClassBinding implements ViewBinding {
  /**
   * The root card, returned as CardView by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonJoinNow;

  @NonNull
  public final Button buttonViewURL;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Holds the view with id textView typed as ImageView, which is the type bind assigns that lookup
   * to.
   */
  @NonNull
  public final ImageView textView;

  @NonNull
  public final TextView textViewClassName;

  @NonNull
  public final TextView textViewSubject;

  @NonNull
  public final TextView textViewTimeForm;

  @NonNull
  public final TextView textViewTimeTo;

  /**
   * Only bind calls this, after all ten children have been found, so every field assigned below is
   * non-null.
   */
  private ItemOnlineClassBinding(@NonNull CardView rootView, @NonNull Button buttonJoinNow,
      @NonNull Button buttonViewURL, @NonNull ImageView imageView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull ImageView textView,
      @NonNull TextView textViewClassName, @NonNull TextView textViewSubject,
      @NonNull TextView textViewTimeForm, @NonNull TextView textViewTimeTo) {
    this.rootView = rootView;
    this.buttonJoinNow = buttonJoinNow;
    this.buttonViewURL = buttonViewURL;
    this.imageView = imageView;
    this.text1 = text1;
    this.text2 = text2;
    this.textView = textView;
    this.textViewClassName = textViewClassName;
    this.textViewSubject = textViewSubject;
    this.textViewTimeForm = textViewTimeForm;
    this.textViewTimeTo = textViewTimeTo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then lacks layout params
   * from any container.
   */
  @NonNull
  public static ItemOnlineClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false uses it only for layout params; whether to attach is
    // decided just below.
    View root = inflater.inflate(R.layout.item_online_class, parent, false);
    // Callers passing true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineClassBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // id always holds the id of the lookup in progress, so when a lookup returns null and breaks
    // out, the code after the block reports that exact id. Only the first missing child in this
    // order is reported.
    missingId: {
      id = R.id.buttonJoinNow;
      Button buttonJoinNow = rootView.findViewById(id);
      if (buttonJoinNow == null) {
        break missingId;
      }

      id = R.id.buttonViewURL;
      Button buttonViewURL = rootView.findViewById(id);
      if (buttonViewURL == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      // The result of findViewById is cast to ImageView on assignment, so a view with this id of
      // another type throws ClassCastException rather than reaching the null check.
      id = R.id.textView;
      ImageView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewClassName;
      TextView textViewClassName = rootView.findViewById(id);
      if (textViewClassName == null) {
        break missingId;
      }

      id = R.id.textViewSubject;
      TextView textViewSubject = rootView.findViewById(id);
      if (textViewSubject == null) {
        break missingId;
      }

      id = R.id.textViewTimeForm;
      TextView textViewTimeForm = rootView.findViewById(id);
      if (textViewTimeForm == null) {
        break missingId;
      }

      id = R.id.textViewTimeTo;
      TextView textViewTimeTo = rootView.findViewById(id);
      if (textViewTimeTo == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the bound view has another type.
      return new ItemOnlineClassBinding((CardView) rootView, buttonJoinNow, buttonViewURL,
          imageView, text1, text2, textView, textViewClassName, textViewSubject, textViewTimeForm,
          textViewTimeTo);
    }
    // The message names the child's full resource name, in the form package:type/entry, not the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
