/*
 * Holds typed references to the six child views of the fragment_circulars layout under a
 * LinearLayout root, obtained either by inflating that layout or by binding a view that is already
 * inflated. Both inflate paths end in bind, which looks the views up in a fixed order and throws a
 * NullPointerException naming the first absent id. A view of the wrong class under an id, or a
 * root that is not a LinearLayout, ends in a ClassCastException instead.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentCircularsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final ImageView imgCalendar;

  /**
   * Only the reference is stored; no adapter or layout manager is set here, so the caller must
   * supply both before any items appear.
   */
  @NonNull
  public final RecyclerView lstCirculars;

  /**
   * The binding attaches no refresh listener to this SwipeRefreshLayout, so pull-to-refresh
   * handling is left to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtCircularDate;

  @NonNull
  public final TextView txtNoCirculars;

  private FragmentCircularsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dateLayout, @NonNull ImageView imgCalendar,
      @NonNull RecyclerView lstCirculars, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView txtCircularDate, @NonNull TextView txtNoCirculars) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.imgCalendar = imgCalendar;
    this.lstCirculars = lstCirculars;
    this.swiperefresh = swiperefresh;
    this.txtCircularDate = txtCircularDate;
    this.txtNoCirculars = txtNoCirculars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it; the
   * inflater gets parent only for layout params and never attaches on its own.
   */
  @NonNull
  public static FragmentCircularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_circulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircularsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dateLayout;
      RelativeLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.img_calendar;
      ImageView imgCalendar = rootView.findViewById(id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.lst_circulars;
      RecyclerView lstCirculars = rootView.findViewById(id);
      if (lstCirculars == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.txtCircularDate;
      TextView txtCircularDate = rootView.findViewById(id);
      if (txtCircularDate == null) {
        break missingId;
      }

      id = R.id.txtNoCirculars;
      TextView txtNoCirculars = rootView.findViewById(id);
      if (txtNoCirculars == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout, unlike the lookups above, which
      // search its whole subtree.
      return new FragmentCircularsBinding((LinearLayout) rootView, dateLayout, imgCalendar,
          lstCirculars, swiperefresh, txtCircularDate, txtNoCirculars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
