/*
 * Binds the child row of the session schedule, a card holding one image and seven text views, to
 * typed public fields. Callers either inflate the layout, optionally adding it to a parent, or
 * call bind on an existing row; both paths end in bind. bind resolves all eight children by id in
 * a fixed order. A lookup that returns null stops the sequence and becomes a NullPointerException
 * whose message carries that id's resource name, so a partly bound instance is never returned.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemSessionScheduleChildBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to it; getRoot returns it with that type so
   * callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textViewStaffName;

  @NonNull
  public final TextView textViewSubject;

  @NonNull
  public final TextView textViewTimeForm;

  @NonNull
  public final TextView textViewTimeTo;

  private ItemSessionScheduleChildBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView textView4, @NonNull TextView textViewStaffName,
      @NonNull TextView textViewSubject, @NonNull TextView textViewTimeForm,
      @NonNull TextView textViewTimeTo) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.text1 = text1;
    this.text2 = text2;
    this.textView4 = textView4;
    this.textViewStaffName = textViewStaffName;
    this.textViewSubject = textViewSubject;
    this.textViewTimeForm = textViewTimeForm;
    this.textViewTimeTo = textViewTimeTo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionScheduleChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionScheduleChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflation never adds the view itself; when attachToParent is true
    // the add happens once, below, and parent must not be null then.
    View root = inflater.inflate(R.layout.item_session_schedule_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionScheduleChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // The eight checks run in field order, image first; with textViewSubject and textViewTimeTo
    // both absent, the block breaks at textViewSubject and that name is the one reported.
    missingId: {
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

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textViewStaffName;
      TextView textViewStaffName = rootView.findViewById(id);
      if (textViewStaffName == null) {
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

      // Reached only after every lookup returned a view, so all eight fields are non-null; the
      // root must be a CardView or the cast throws ClassCastException.
      return new ItemSessionScheduleChildBinding((CardView) rootView, imageView, text1, text2,
          textView4, textViewStaffName, textViewSubject, textViewTimeForm, textViewTimeTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
