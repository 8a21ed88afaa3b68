/*
 * Gives typed access to the item_attendance layout: a RelativeLayout root with six text views and
 * two LinearLayout containers. Inflation through either overload ends in bind, and bind can also
 * wrap a view inflated by other means. bind resolves all eight children in the order they are
 * declared and returns a fully populated instance. It throws on the first id that is absent, so
 * the @NonNull annotations on the public fields hold for every instance.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemAttendanceBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind obtains it by casting the view it is given, so that view
   * must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblCollen;

  @NonNull
  public final TextView lblSession;

  @NonNull
  public final TextView lblSub;

  @NonNull
  public final TextView lblTask;

  @NonNull
  public final LinearLayout lytDuration;

  @NonNull
  public final LinearLayout lytReason;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvTo;

  private ItemAttendanceBinding(@NonNull RelativeLayout rootView, @NonNull TextView lblCollen,
      @NonNull TextView lblSession, @NonNull TextView lblSub, @NonNull TextView lblTask,
      @NonNull LinearLayout lytDuration, @NonNull LinearLayout lytReason, @NonNull TextView tvFrom,
      @NonNull TextView tvReason, @NonNull TextView tvSession, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.lblCollen = lblCollen;
    this.lblSession = lblSession;
    this.lblSub = lblSub;
    this.lblTask = lblTask;
    this.lytDuration = lytDuration;
    this.lytReason = lytReason;
    this.tvFrom = tvFrom;
    this.tvReason = tvReason;
    this.tvSession = tvSession;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the caller is responsible
    // for adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout parameters here; attaching is handled
    // separately below so that the item root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_attendance, parent, false);
    // A true flag with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is reassigned just before each findViewById, a break carries out the id of the
    // view that was missing, and later lookups are skipped.
    missingId: {
      id = R.id.lbl_collen;
      TextView lblCollen = rootView.findViewById(id);
      if (lblCollen == null) {
        break missingId;
      }

      id = R.id.lbl_session;
      TextView lblSession = rootView.findViewById(id);
      if (lblSession == null) {
        break missingId;
      }

      id = R.id.lbl_sub;
      TextView lblSub = rootView.findViewById(id);
      if (lblSub == null) {
        break missingId;
      }

      id = R.id.lbl_task;
      TextView lblTask = rootView.findViewById(id);
      if (lblTask == null) {
        break missingId;
      }

      id = R.id.lyt_duration;
      LinearLayout lytDuration = rootView.findViewById(id);
      if (lytDuration == null) {
        break missingId;
      }

      id = R.id.lyt_reason;
      LinearLayout lytReason = rootView.findViewById(id);
      if (lytReason == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_session;
      TextView tvSession = rootView.findViewById(id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      return new ItemAttendanceBinding((RelativeLayout) rootView, lblCollen, lblSession, lblSub,
          lblTask, lytDuration, lytReason, tvFrom, tvReason, tvSession, tvTo);
    }
    // For example, a layout lacking tv_reason stops right after tv_from is found, and the message
    // names tv_reason by the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
