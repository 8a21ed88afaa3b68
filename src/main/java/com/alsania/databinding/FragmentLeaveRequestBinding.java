/*
 * Binds the fragment_leave_request layout: a RelativeLayout root holding a floating add button,
 * two LinearLayout groups, a list and a no-requests text. inflate builds the tree and passes it to
 * bind. bind looks up five children by ID in a fixed order and stops at the first missing one to
 * throw an error with its name. The root is exposed both through getRoot() and as lytParent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentLeaveRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton floatingAddLeaveRequest;

  @NonNull
  public final LinearLayout lytControls;

  /**
   * Not looked up by ID; bind assigns the root view here, so this field and getRoot() always refer
   * to the same object.
   */
  @NonNull
  public final RelativeLayout lytParent;

  @NonNull
  public final LinearLayout lytSubLeave;

  @NonNull
  public final RecyclerView recyclerViewLeave;

  @NonNull
  public final TextView tvNoLeaveRequests;

  private FragmentLeaveRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton floatingAddLeaveRequest,
      @NonNull LinearLayout lytControls, @NonNull RelativeLayout lytParent,
      @NonNull LinearLayout lytSubLeave, @NonNull RecyclerView recyclerViewLeave,
      @NonNull TextView tvNoLeaveRequests) {
    this.rootView = rootView;
    this.floatingAddLeaveRequest = floatingAddLeaveRequest;
    this.lytControls = lytControls;
    this.lytParent = lytParent;
    this.lytSubLeave = lytSubLeave;
    this.recyclerViewLeave = recyclerViewLeave;
    this.tvNoLeaveRequests = tvNoLeaveRequests;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root, not the parent,
    // which bind depends on. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_leave_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveRequestBinding bind(@NonNull View rootView) {
    // id tracks the ID being searched, so the exception after the block names whichever lookup
    // failed first.
    int id;
    missingId: {
      id = R.id.floating_add_leave_request;
      FloatingActionButton floatingAddLeaveRequest = rootView.findViewById(id);
      if (floatingAddLeaveRequest == null) {
        break missingId;
      }

      id = R.id.lyt_controls;
      LinearLayout lytControls = rootView.findViewById(id);
      if (lytControls == null) {
        break missingId;
      }

      // This unchecked cast runs only after the first two lookups succeed. A root of another type
      // therefore fails with ClassCastException, but only once those two views have been found.
      RelativeLayout lytParent = (RelativeLayout) rootView;

      id = R.id.lyt_sub_leave;
      LinearLayout lytSubLeave = rootView.findViewById(id);
      if (lytSubLeave == null) {
        break missingId;
      }

      id = R.id.recycler_view_leave;
      RecyclerView recyclerViewLeave = rootView.findViewById(id);
      if (recyclerViewLeave == null) {
        break missingId;
      }

      id = R.id.tv_no_leave_requests;
      TextView tvNoLeaveRequests = rootView.findViewById(id);
      if (tvNoLeaveRequests == null) {
        break missingId;
      }

      return new FragmentLeaveRequestBinding((RelativeLayout) rootView, floatingAddLeaveRequest,
          lytControls, lytParent, lytSubLeave, recyclerViewLeave, tvNoLeaveRequests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
