/*
 * Binds the attendace_list_items layout: a LinearLayout root over twenty required children, namely
 * three RelativeLayouts, four LinearLayouts and thirteen TextViews. Either inflate overload builds
 * the tree and calls bind. bind resolves the twenty ids one after another and throws
 * NullPointerException with the resource name of the first one findViewById cannot locate. An
 * instance exists only after every lookup succeeds, so no field of a built binding is null.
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

public final class AttendaceListItemsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in alphabetical order of their names, so itemThree comes before itemTwo;
   * the constructor and bind follow the same order.
   */
  @NonNull
  public final RelativeLayout itemOne;

  @NonNull
  public final RelativeLayout itemThree;

  @NonNull
  public final RelativeLayout itemTwo;

  /**
   * The lbl fields and their Two counterparts are separate TextViews with separate ids; each
   * lookup below is independent.
   */
  @NonNull
  public final TextView lblCollen;

  @NonNull
  public final TextView lblCollenTwo;

  @NonNull
  public final TextView lblInfo;

  @NonNull
  public final TextView lblSession;

  @NonNull
  public final TextView lblSub;

  @NonNull
  public final TextView lblSubTwo;

  @NonNull
  public final TextView lblTask;

  @NonNull
  public final TextView lblTaskTwo;

  @NonNull
  public final LinearLayout lytDuration;

  @NonNull
  public final LinearLayout lytLateDate;

  @NonNull
  public final LinearLayout lytLateReason;

  @NonNull
  public final LinearLayout lytReason;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvTo;

  /**
   * Argument order must match the call in bind. Many parameters share a type, so swapping two
   * TextViews would compile and bind the wrong views.
   */
  private AttendaceListItemsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemOne, @NonNull RelativeLayout itemThree,
      @NonNull RelativeLayout itemTwo, @NonNull TextView lblCollen, @NonNull TextView lblCollenTwo,
      @NonNull TextView lblInfo, @NonNull TextView lblSession, @NonNull TextView lblSub,
      @NonNull TextView lblSubTwo, @NonNull TextView lblTask, @NonNull TextView lblTaskTwo,
      @NonNull LinearLayout lytDuration, @NonNull LinearLayout lytLateDate,
      @NonNull LinearLayout lytLateReason, @NonNull LinearLayout lytReason,
      @NonNull TextView tvDuration, @NonNull TextView tvFrom, @NonNull TextView tvReason,
      @NonNull TextView tvSession, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.lblCollen = lblCollen;
    this.lblCollenTwo = lblCollenTwo;
    this.lblInfo = lblInfo;
    this.lblSession = lblSession;
    this.lblSub = lblSub;
    this.lblSubTwo = lblSubTwo;
    this.lblTask = lblTask;
    this.lblTaskTwo = lblTaskTwo;
    this.lytDuration = lytDuration;
    this.lytLateDate = lytLateDate;
    this.lytLateReason = lytLateReason;
    this.lytReason = lytReason;
    this.tvDuration = tvDuration;
    this.tvFrom = tvFrom;
    this.tvReason = tvReason;
    this.tvSession = tvSession;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendaceListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendaceListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which bind needs;
    // attaching to parent happens separately below.
    View root = inflater.inflate(R.layout.attendace_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendaceListItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Twenty lookups share this block; any failure breaks to the throw with id set to that
    // lookup's id.
    missingId: {
      // The order of checks decides which id is reported: with both item_one and tv_to missing,
      // the message names item_one.
      id = R.id.item_one;
      RelativeLayout itemOne = rootView.findViewById(id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_three;
      RelativeLayout itemThree = rootView.findViewById(id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_two;
      RelativeLayout itemTwo = rootView.findViewById(id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.lbl_collen;
      TextView lblCollen = rootView.findViewById(id);
      if (lblCollen == null) {
        break missingId;
      }

      id = R.id.lbl_collen_two;
      TextView lblCollenTwo = rootView.findViewById(id);
      if (lblCollenTwo == null) {
        break missingId;
      }

      id = R.id.lbl_info;
      TextView lblInfo = rootView.findViewById(id);
      if (lblInfo == null) {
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

      id = R.id.lbl_sub_two;
      TextView lblSubTwo = rootView.findViewById(id);
      if (lblSubTwo == null) {
        break missingId;
      }

      id = R.id.lbl_task;
      TextView lblTask = rootView.findViewById(id);
      if (lblTask == null) {
        break missingId;
      }

      id = R.id.lbl_task_two;
      TextView lblTaskTwo = rootView.findViewById(id);
      if (lblTaskTwo == null) {
        break missingId;
      }

      // findViewById is generic and the result is assigned to a LinearLayout, so a view with this
      // id of another type throws ClassCastException instead of returning null.
      id = R.id.lyt_duration;
      LinearLayout lytDuration = rootView.findViewById(id);
      if (lytDuration == null) {
        break missingId;
      }

      id = R.id.lyt_late_date;
      LinearLayout lytLateDate = rootView.findViewById(id);
      if (lytLateDate == null) {
        break missingId;
      }

      id = R.id.lyt_late_reason;
      LinearLayout lytLateReason = rootView.findViewById(id);
      if (lytLateReason == null) {
        break missingId;
      }

      id = R.id.lyt_reason;
      LinearLayout lytReason = rootView.findViewById(id);
      if (lytReason == null) {
        break missingId;
      }

      // The tv lookups come after the lyt ones, so a missing container is reported ahead of a
      // missing text view.
      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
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

      // tv_to is checked last; getting past it means all twenty children were found.
      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a LinearLayout fails only after all
      // twenty lookups pass.
      return new AttendaceListItemsBinding((LinearLayout) rootView, itemOne, itemThree, itemTwo,
          lblCollen, lblCollenTwo, lblInfo, lblSession, lblSub, lblSubTwo, lblTask, lblTaskTwo,
          lytDuration, lytLateDate, lytLateReason, lytReason, tvDuration, tvFrom, tvReason,
          tvSession, tvTo);
    }
    // Converts the failing integer id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
