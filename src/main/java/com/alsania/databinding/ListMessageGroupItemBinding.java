/*
 * Binds two LinearLayout containers and three TextViews of list_message_group_item, whose root is
 * a LinearLayout, to final fields. inflate inflates the layout detached, optionally adds it to a
 * parent, and calls bind. bind looks up break_lyt, class_lyt, lbl_short_message, lbl_time and
 * message_sender in that order and throws a NullPointerException for the first one it cannot find.
 * Apart from break_lyt, these are the same ids that ListMessageItemBinding binds.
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

public final class ListMessageGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one view in this binding that ListMessageItemBinding does not bind; it is looked up first,
   * so a root without break_lyt is reported under this id even when other views are missing too.
   */
  @NonNull
  public final LinearLayout breakLyt;

  @NonNull
  public final LinearLayout classLyt;

  @NonNull
  public final TextView lblShortMessage;

  @NonNull
  public final TextView lblTime;

  @NonNull
  public final TextView messageSender;

  private ListMessageGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout breakLyt, @NonNull LinearLayout classLyt,
      @NonNull TextView lblShortMessage, @NonNull TextView lblTime,
      @NonNull TextView messageSender) {
    this.rootView = rootView;
    this.breakLyt = breakLyt;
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
  public static ListMessageGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMessageGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item's root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.list_message_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMessageGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.break_lyt;
      LinearLayout breakLyt = rootView.findViewById(id);
      if (breakLyt == null) {
        break missingId;
      }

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

      // Reached only after all five lookups have succeeded; a root that is not a LinearLayout
      // throws a ClassCastException at this cast.
      return new ListMessageGroupItemBinding((LinearLayout) rootView, breakLyt, classLyt,
          lblShortMessage, lblTime, messageSender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
