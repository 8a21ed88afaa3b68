/*
 * Binds fragment_session_schedules. bind looks up eight child views by id: a nested
 * ConstraintLayout, a recycler view, five text views and a plain View. It keeps them with the
 * ConstraintLayout root in final fields. inflate creates the view tree and delegates to bind, so
 * both entry points apply the same all-or-nothing check. A missing child stops the lookups at the
 * first gap and raises an exception naming it, so a built binding always holds eight non-null
 * children.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentSessionSchedulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final RecyclerView recyclerViewSession;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewEndDate;

  @NonNull
  public final TextView textViewNoSessions;

  @NonNull
  public final TextView textViewStartDate;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from this field without a
   * cast.
   */
  @NonNull
  public final View view;

  private FragmentSessionSchedulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout1, @NonNull RecyclerView recyclerViewSession,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textViewEndDate,
      @NonNull TextView textViewNoSessions, @NonNull TextView textViewStartDate,
      @NonNull View view) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.recyclerViewSession = recyclerViewSession;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textViewEndDate = textViewEndDate;
    this.textViewNoSessions = textViewNoSessions;
    this.textViewStartDate = textViewStartDate;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the result is detached and has to be added to a container by the
    // caller before it can appear on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, yet attaching happens only through the
    // addView call below, and only when asked. attachToParent true with a null parent ends in a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_session_schedules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionSchedulesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout1;
      ConstraintLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.recyclerViewSession;
      RecyclerView recyclerViewSession = rootView.findViewById(id);
      if (recyclerViewSession == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textViewEndDate;
      TextView textViewEndDate = rootView.findViewById(id);
      if (textViewEndDate == null) {
        break missingId;
      }

      id = R.id.textViewNoSessions;
      TextView textViewNoSessions = rootView.findViewById(id);
      if (textViewNoSessions == null) {
        break missingId;
      }

      id = R.id.textViewStartDate;
      TextView textViewStartDate = rootView.findViewById(id);
      if (textViewStartDate == null) {
        break missingId;
      }

      id = R.id.view;
      // With View as the target type, any view class carrying this id is accepted, so this check
      // fails only when the id is absent from the tree.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new FragmentSessionSchedulesBinding((ConstraintLayout) rootView, layout1,
          recyclerViewSession, textView1, textView2, textViewEndDate, textViewNoSessions,
          textViewStartDate, view);
    }
    // Example: if layout1 and recyclerViewSession are found but textView1 is not, id still holds
    // R.id.textView1 and the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
