/*
 * Binds the message card layout R.layout.item_message_data, whose root is a CardView, and exposes
 * an ImageView and three TextViews from it. inflate builds the tree from that layout and passes
 * the root to bind. bind looks up the four children in a fixed order and either returns a binding
 * holding all of them or throws a NullPointerException naming the resource of the first one
 * missing.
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

public final class ItemMessageDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTo;

  private ItemMessageDataBinding(@NonNull CardView rootView, @NonNull ImageView imgMessage,
      @NonNull TextView tvDateTime, @NonNull TextView tvMessage, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.imgMessage = imgMessage;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching; parent is used only for layout params here, and
    // the view is attached below when asked.
    View root = inflater.inflate(R.layout.item_message_data, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.img_message;
      // The result of findViewById is cast to the declared type, so a view of another class at
      // this id throws ClassCastException rather than taking the missing-id path.
      ImageView imgMessage = rootView.findViewById(id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      // Lookups run in field order; if tv_date_time and tv_to were both missing, the message would
      // name tv_date_time.
      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      return new ItemMessageDataBinding((CardView) rootView, imgMessage, tvDateTime, tvMessage,
          tvTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
