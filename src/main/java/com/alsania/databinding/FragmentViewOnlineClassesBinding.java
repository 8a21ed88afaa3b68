/*
 * Binds the fragment_view_online_classes layout, a LinearLayout root with a date row, a calendar
 * image, a session list and two text views, to typed final fields. Callers go through inflate,
 * which always passes the new tree to bind, or call bind directly on an existing root. bind checks
 * the five children in a fixed order and aborts with a NullPointerException at the first missing
 * one. On success, the private constructor stores them all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentViewOnlineClassesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final RecyclerView recyclerViewSession;

  @NonNull
  public final TextView textViewNoSession;

  @NonNull
  public final TextView txtCircularDate;

  private FragmentViewOnlineClassesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dateLayout, @NonNull ImageView imgCalendar,
      @NonNull RecyclerView recyclerViewSession, @NonNull TextView textViewNoSession,
      @NonNull TextView txtCircularDate) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.imgCalendar = imgCalendar;
    this.recyclerViewSession = recyclerViewSession;
    this.textViewNoSession = textViewNoSession;
    this.txtCircularDate = txtCircularDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewOnlineClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewOnlineClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when attachToParent is true, and is added to the parent
    // only afterwards. A true flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_online_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewOnlineClassesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order: dateLayout, img_calendar, recyclerViewSession,
      // textViewNoSession, txtCircularDate. The first null stops the search, so later views are
      // not checked.
      id = R.id.dateLayout;
      RelativeLayout dateLayout = (RelativeLayout) rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      // The resource id img_calendar feeds the camelCase field imgCalendar. The lookup uses the
      // resource id, not the field name.
      id = R.id.img_calendar;
      ImageView imgCalendar = (ImageView) rootView.findViewById(id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.recyclerViewSession;
      RecyclerView recyclerViewSession = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewSession == null) {
        break missingId;
      }

      id = R.id.textViewNoSession;
      TextView textViewNoSession = (TextView) rootView.findViewById(id);
      if (textViewNoSession == null) {
        break missingId;
      }

      id = R.id.txtCircularDate;
      TextView txtCircularDate = (TextView) rootView.findViewById(id);
      if (txtCircularDate == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root surfaces as ClassCastException only
      // after every child was found.
      return new FragmentViewOnlineClassesBinding((LinearLayout) rootView, dateLayout, imgCalendar,
          recyclerViewSession, textViewNoSession, txtCircularDate);
    }
    // The message carries the full resource name of the missing id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
