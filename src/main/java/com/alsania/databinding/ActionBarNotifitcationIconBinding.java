/*
 * Binds the three views of the action_bar_notifitcation_icon layout to typed final fields. Both
 * inflate overloads inflate the layout unattached, optionally add it to a parent, then call bind.
 * bind looks up each id in turn and returns a binding only when all three exist; otherwise it
 * throws a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ActionBarNotifitcationIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout above;

  @NonNull
  public final ImageView hotlistBell;

  @NonNull
  public final TextView notificationCount;

  private ActionBarNotifitcationIconBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout above, @NonNull ImageView hotlistBell,
      @NonNull TextView notificationCount) {
    this.rootView = rootView;
    this.above = above;
    this.hotlistBell = hotlistBell;
    this.notificationCount = notificationCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarNotifitcationIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarNotifitcationIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that inflate returns the layout's own root
    // rather than the parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.action_bar_notifitcation_icon, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarNotifitcationIconBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being sought, so a break leaves the block with id naming the
    // missing view; for example, a layout without notification_count reaches the throw with id set
    // to R.id.notification_count.
    missingId: {
      id = R.id.above;
      RelativeLayout above = rootView.findViewById(R.id.above);
      if (above == null) {
        break missingId;
      }

      id = R.id.hotlist_bell;
      ImageView hotlistBell = rootView.findViewById(R.id.hotlist_bell);
      if (hotlistBell == null) {
        break missingId;
      }

      id = R.id.notification_count;
      TextView notificationCount = rootView.findViewById(R.id.notification_count);
      if (notificationCount == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout or this cast throws.
      return new ActionBarNotifitcationIconBinding((RelativeLayout) rootView, above, hotlistBell,
          notificationCount);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
