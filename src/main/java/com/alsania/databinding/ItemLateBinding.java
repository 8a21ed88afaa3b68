/*
 * Finds three TextViews and two LinearLayouts in the item_late layout and keeps them with its
 * RelativeLayout root in public final fields. inflate builds the layout and routes its root
 * through bind, and bind can also wrap a root built elsewhere. The lookups run from lbl_collen_two
 * to lyt_late_reason, and the first one that comes back null ends bind with a NullPointerException
 * naming its id.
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

public final class ItemLateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblCollenTwo;

  @NonNull
  public final TextView lblSubTwo;

  @NonNull
  public final TextView lblTaskTwo;

  @NonNull
  public final LinearLayout lytLateDate;

  @NonNull
  public final LinearLayout lytLateReason;

  private ItemLateBinding(@NonNull RelativeLayout rootView, @NonNull TextView lblCollenTwo,
      @NonNull TextView lblSubTwo, @NonNull TextView lblTaskTwo, @NonNull LinearLayout lytLateDate,
      @NonNull LinearLayout lytLateReason) {
    this.rootView = rootView;
    this.lblCollenTwo = lblCollenTwo;
    this.lblSubTwo = lblSubTwo;
    this.lblTaskTwo = lblTaskTwo;
    this.lytLateDate = lytLateDate;
    this.lytLateReason = lytLateReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the RelativeLayout root for bind; a true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_late, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If lyt_late_date is missing, for instance, the three labels are found, id is left at
    // R.id.lyt_late_date, and lyt_late_reason is never looked up.
    missingId: {
      id = R.id.lbl_collen_two;
      TextView lblCollenTwo = rootView.findViewById(id);
      if (lblCollenTwo == null) {
        break missingId;
      }

      id = R.id.lbl_sub_two;
      TextView lblSubTwo = rootView.findViewById(id);
      if (lblSubTwo == null) {
        break missingId;
      }

      id = R.id.lbl_task_two;
      TextView lblTaskTwo = rootView.findViewById(id);
      if (lblTaskTwo == null) {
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

      // The cast happens only after all five views are found and throws ClassCastException for a
      // root that is not a RelativeLayout.
      return new ItemLateBinding((RelativeLayout) rootView, lblCollenTwo, lblSubTwo, lblTaskTwo,
          lytLateDate, lytLateReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
