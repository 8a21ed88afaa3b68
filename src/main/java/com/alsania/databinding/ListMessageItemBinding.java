/*
 * Binds class_lyt, lbl_short_message, lbl_time and message_sender of list_message_item, under a
 * LinearLayout root, to final fields. inflate inflates the layout detached and optionally attaches
 * it before calling bind. bind checks the four ids in order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ListMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout classLyt;

  @NonNull
  public final TextView lblShortMessage;

  @NonNull
  public final TextView lblTime;

  @NonNull
  public final TextView messageSender;

  /**
   * Private, so only bind creates instances, and only after it has checked all four views for
   * null.
   */
  private ListMessageItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout classLyt,
      @NonNull TextView lblShortMessage, @NonNull TextView lblTime,
      @NonNull TextView messageSender) {
    this.rootView = rootView;
    this.classLyt = classLyt;
    this.lblShortMessage = lblShortMessage;
    this.lblTime = lblTime;
    this.messageSender = messageSender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the item's own root. If attachToParent is
    // true, addView is called on parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.list_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMessageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.class_lyt;
      LinearLayout classLyt = rootView.findViewById(id);
      if (classLyt == null) {
        break missingId;
      }

      id = R.id.lbl_short_message;
      TextView lblShortMessage = rootView.findViewById(id);
      if (lblShortMessage == null) {
        break missingId;
      }

      id = R.id.lbl_time;
      TextView lblTime = rootView.findViewById(id);
      if (lblTime == null) {
        break missingId;
      }

      id = R.id.message_sender;
      TextView messageSender = rootView.findViewById(id);
      if (messageSender == null) {
        break missingId;
      }

      return new ListMessageItemBinding((LinearLayout) rootView, classLyt, lblShortMessage, lblTime,
          messageSender);
    }
    // For example, if lbl_time is missing, class_lyt and lbl_short_message are found first, id
    // still holds R.id.lbl_time, and the message ends with id/lbl_time; message_sender is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
