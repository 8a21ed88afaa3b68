/*
 * Maps the item_online_session_attendance layout to typed fields. The layout's CardView root holds
 * three ImageViews, a status ConstraintLayout and nine TextViews. inflate builds the tree and
 * forwards its root to bind. bind resolves all thirteen children in a fixed order and either
 * builds the binding or throws, naming the first missing id. After that, callers read the fields
 * directly, with no further lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemOnlineSessionAttendanceBinding implements ViewBinding {
  /**
   * The bound card, reached only through getRoot, which returns it as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewStatus;

  /**
   * A ConstraintLayout child that is looked up and checked like every other child, so the layout
   * must contain it.
   */
  @NonNull
  public final ConstraintLayout layoutStatus;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Holds the view with id textView typed as ImageView; bind assigns the lookup for that id to an
   * ImageView local.
   */
  @NonNull
  public final ImageView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textViewClassName;

  @NonNull
  public final TextView textViewStaffName;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewSubject;

  @NonNull
  public final TextView textViewTimeForm;

  @NonNull
  public final TextView textViewTimeTo;

  /**
   * Takes the thirteen children after bind has confirmed that none is null, and stores each in a
   * final field that is never reassigned.
   */
  private ItemOnlineSessionAttendanceBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageViewStatus,
      @NonNull ConstraintLayout layoutStatus, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull ImageView textView, @NonNull TextView textView1,
      @NonNull TextView textViewClassName, @NonNull TextView textViewStaffName,
      @NonNull TextView textViewStatus, @NonNull TextView textViewSubject,
      @NonNull TextView textViewTimeForm, @NonNull TextView textViewTimeTo) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewStatus = imageViewStatus;
    this.layoutStatus = layoutStatus;
    this.text1 = text1;
    this.text2 = text2;
    this.textView = textView;
    this.textView1 = textView1;
    this.textViewClassName = textViewClassName;
    this.textViewStaffName = textViewStaffName;
    this.textViewStatus = textViewStatus;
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
   * Inflates detached, with no parent, so no container layout params are applied; the caller adds
   * the root wherever it is shown.
   */
  @NonNull
  public static ItemOnlineSessionAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineSessionAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params; passing false keeps the inflater from
    // attaching it, so attaching is controlled only by the flag below.
    View root = inflater.inflate(R.layout.item_online_session_attendance, parent, false);
    // A true flag needs a non-null parent; with null, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineSessionAttendanceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each lookup, it names the child that failed. The order matters: if
    // imageViewStatus and textViewStatus were both missing, only imageViewStatus would be
    // reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewStatus;
      ImageView imageViewStatus = rootView.findViewById(id);
      if (imageViewStatus == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      ConstraintLayout layoutStatus = rootView.findViewById(id);
      if (layoutStatus == null) {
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

      // The cast inside findViewById's generic return means a view with id textView that is not an
      // ImageView throws ClassCastException on this assignment.
      id = R.id.textView;
      ImageView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textViewClassName;
      TextView textViewClassName = rootView.findViewById(id);
      if (textViewClassName == null) {
        break missingId;
      }

      id = R.id.textViewStaffName;
      TextView textViewStaffName = rootView.findViewById(id);
      if (textViewStaffName == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = rootView.findViewById(id);
      if (textViewStatus == null) {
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

      // Reached only when all thirteen lookups succeeded; the cast still needs the root itself to
      // be a CardView.
      return new ItemOnlineSessionAttendanceBinding((CardView) rootView, imageView, imageViewStatus,
          layoutStatus, text1, text2, textView, textView1, textViewClassName, textViewStaffName,
          textViewStatus, textViewSubject, textViewTimeForm, textViewTimeTo);
    }
    // The id found missing is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
