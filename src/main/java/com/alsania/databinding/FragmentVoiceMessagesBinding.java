/*
 * Binds the fragment_voice_messages layout, exposing a date row with a calendar image and date
 * text, a voice-message list, an empty-state text and a divider view. inflate builds the tree and
 * passes it to bind, and bind can also be called on a root inflated elsewhere. Six children are
 * looked up by id in turn, and the first one missing ends binding with a NullPointerException
 * naming it. Success stores them all in final fields under the ConstraintLayout root.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentVoiceMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final RecyclerView recyclerViewVoiceMessage;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewNoVoiceMessage;

  @NonNull
  public final View viewLine;

  private FragmentVoiceMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout dateLayout, @NonNull ImageView imgCalendar,
      @NonNull RecyclerView recyclerViewVoiceMessage, @NonNull TextView textViewDate,
      @NonNull TextView textViewNoVoiceMessage, @NonNull View viewLine) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.imgCalendar = imgCalendar;
    this.recyclerViewVoiceMessage = recyclerViewVoiceMessage;
    this.textViewDate = textViewDate;
    this.textViewNoVoiceMessage = textViewNoVoiceMessage;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means the returned root is attached only when
    // asked, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceMessagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so a break at any step leaves id naming exactly
      // that step's view. For example, a missing textViewDate yields a message ending in
      // id/textViewDate.
      id = R.id.dateLayout;
      RelativeLayout dateLayout = (RelativeLayout) rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.img_calendar;
      ImageView imgCalendar = (ImageView) rootView.findViewById(id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.recyclerViewVoiceMessage;
      RecyclerView recyclerViewVoiceMessage = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewVoiceMessage == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = (TextView) rootView.findViewById(id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewNoVoiceMessage;
      TextView textViewNoVoiceMessage = (TextView) rootView.findViewById(id);
      if (textViewNoVoiceMessage == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // No cast is needed here because the field is a plain View, so any view class carrying this
      // id is accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed. Another root type
      // throws ClassCastException here.
      return new FragmentVoiceMessagesBinding((ConstraintLayout) rootView, dateLayout, imgCalendar,
          recyclerViewVoiceMessage, textViewDate, textViewNoVoiceMessage, viewLine);
    }
    // This path is reached only by a break, so the message always names a view that findViewById
    // returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
