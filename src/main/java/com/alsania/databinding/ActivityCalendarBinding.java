/*
 * Holds typed references to the views of the calendar activity layout, so callers look each view
 * up only once. A caller can use either inflate overload, which inflates the layout and hands the
 * new root to bind. A caller can also pass an already inflated root straight to bind. bind
 * resolves all fifteen child views by ID in a fixed order and builds an instance only when every
 * one is found; otherwise it throws, naming the first ID it could not find. Every field is final
 * and is set once by the private constructor, so a binding never swaps one view for another.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

/**
 * Instances come only from bind, because the constructor is private. Once construction succeeds,
 * each public field holds a non-null view from the bound layout.
 */
public final class ActivityCalendarBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, cast to LinearLayout in bind. It is exposed through
   * getRoot rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompactCalendarView calenderView;

  @NonNull
  public final RelativeLayout dayLyt;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgToolbarBack1;

  @NonNull
  public final RelativeLayout monthToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RelativeLayout toolBarCenter;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonth1;

  @NonNull
  public final TextView tvNoEvent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the references and runs no checks of its own. It relies on bind having found every
   * view first.
   */
  private ActivityCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CompactCalendarView calenderView, @NonNull RelativeLayout dayLyt,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull ImageView imgToolbarBack1, @NonNull RelativeLayout monthToolbar,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolBar,
      @NonNull RelativeLayout toolBarCenter, @NonNull TextView tvDate, @NonNull TextView tvEvent,
      @NonNull TextView tvMonth, @NonNull TextView tvMonth1, @NonNull TextView tvNoEvent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calenderView = calenderView;
    this.dayLyt = dayLyt;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgToolbarBack1 = imgToolbarBack1;
    this.monthToolbar = monthToolbar;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.toolBarCenter = toolBarCenter;
    this.tvDate = tvDate;
    this.tvEvent = tvEvent;
    this.tvMonth = tvMonth;
    this.tvMonth1 = tvMonth1;
    this.tvNoEvent = tvNoEvent;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root that was passed to bind, already narrowed to LinearLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument form with a null parent and no attachment. Without a parent,
   * the inflater has no ViewGroup from which to build the root's layout parameters.
   */
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it, but attachment is
    // always false here. Attaching is done by hand below, so this method returns the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses findViewById, which searches rootView and all of its descendants. Views
   * nested inside other containers are therefore found from the root.
   */
  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. Only a
    // complete set of views reaches the return statement inside the block.
    missingId: {
      // id is assigned before each lookup, so on a break it still holds the ID that failed. For
      // example, if calender_view is found but day_lyt is not, id equals R.id.day_lyt when control
      // leaves the block. Because the lookups run in this order, only the first missing ID is
      // reported even when several are absent.
      id = R.id.calender_view;
      CompactCalendarView calenderView = rootView.findViewById(id);
      if (calenderView == null) {
        break missingId;
      }

      id = R.id.day_lyt;
      RelativeLayout dayLyt = rootView.findViewById(id);
      if (dayLyt == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_toolbar_back1;
      ImageView imgToolbarBack1 = rootView.findViewById(id);
      if (imgToolbarBack1 == null) {
        break missingId;
      }

      id = R.id.month_toolbar;
      RelativeLayout monthToolbar = rootView.findViewById(id);
      if (monthToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tool_bar_center;
      RelativeLayout toolBarCenter = rootView.findViewById(id);
      if (toolBarCenter == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = rootView.findViewById(id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month1;
      TextView tvMonth1 = rootView.findViewById(id);
      if (tvMonth1 == null) {
        break missingId;
      }

      id = R.id.tv_no_event;
      TextView tvNoEvent = rootView.findViewById(id);
      if (tvNoEvent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of any other type throws
      // ClassCastException here instead of producing a binding.
      return new ActivityCalendarBinding((LinearLayout) rootView, calenderView, dayLyt, imgLeft,
          imgRight, imgToolbarBack1, monthToolbar, recyclerView, toolBar, toolBarCenter, tvDate,
          tvEvent, tvMonth, tvMonth1, tvNoEvent, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, in package:type/entry
    // form, for the message. This local variable does not clash with the label of the same name,
    // because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
