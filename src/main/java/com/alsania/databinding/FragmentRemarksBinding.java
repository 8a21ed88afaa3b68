/*
 * Holds typed references to the fragment_remarks layout: a LinearLayout root, a RecyclerView, a
 * SwipeRefreshLayout and a TextView. The inflate overloads build the layout and hand its root to
 * bind. bind looks up the three child views by id and builds the binding only when all are found,
 * throwing a NullPointerException that names the first missing id otherwise.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * Only bind creates instances, so each public field is a non-null view taken from the same root.
 */
public final class FragmentRemarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lstRemarks;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtNoMessage;

  /**
   * Stores the references as given; bind is the only caller and has already checked each for null.
   */
  private FragmentRemarksBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView lstRemarks,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView txtNoMessage) {
    this.rootView = rootView;
    this.lstRemarks = lstRemarks;
    this.swiperefresh = swiperefresh;
    this.txtNoMessage = txtNoMessage;
  }

  /**
   * Returns the root typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes apply only after the caller adds it to a
   * container.
   */
  @NonNull
  public static FragmentRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so root is the inflated layout itself, even when the caller asked to
    // attach.
    View root = inflater.inflate(R.layout.fragment_remarks, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemarksBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.lst_remarks;
      RecyclerView lstRemarks = rootView.findViewById(id);
      if (lstRemarks == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.txtNoMessage;
      TextView txtNoMessage = rootView.findViewById(id);
      if (txtNoMessage == null) {
        break missingId;
      }

      // The cast runs after the three lookups succeed; a root of another type throws
      // ClassCastException.
      return new FragmentRemarksBinding((LinearLayout) rootView, lstRemarks, swiperefresh,
          txtNoMessage);
    }
    // Only a break gets here; with lst_remarks and txtNoMessage both absent, only lst_remarks is
    // named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
