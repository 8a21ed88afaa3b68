/*
 * Binds a message card layout whose root is a CardView, exposing its date-time, message and
 * template text views as final fields. inflate builds the tree from the layout and delegates to
 * bind. bind looks up each child in a fixed order and returns the holder only when all three are
 * found.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemTwoWayMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTemplate;

  private ItemTwoWayMessageBinding(@NonNull CardView rootView, @NonNull TextView tvDateTime,
      @NonNull TextView tvMessage, @NonNull TextView tvTemplate) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
    this.tvTemplate = tvTemplate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoWayMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoWayMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but does not attach there; attachment happens
    // below only when asked, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.item_two_way_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoWayMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = rootView.findViewById(id);
      if (tvTemplate == null) {
        break missingId;
      }

      return new ItemTwoWayMessageBinding((CardView) rootView, tvDateTime, tvMessage, tvTemplate);
    }
    // Reached only by a break: id still holds the ID that found nothing. For example, a missing
    // tv_template leaves R.id.tv_template, and its full resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
