/*
 * Binds the fragment_know_my_child layout, whose root is a FrameLayout holding a list and a
 * no-data text. inflate builds the tree and passes the root to bind. bind checks the two child
 * views by ID and throws a NullPointerException naming the first one that is absent.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentKnowMyChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutKnowMyChild;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView textViewNoData;

  private FragmentKnowMyChildBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutKnowMyChild, @NonNull ListView listview,
      @NonNull TextView textViewNoData) {
    this.rootView = rootView;
    this.layoutKnowMyChild = layoutKnowMyChild;
    this.listview = listview;
    this.textViewNoData = textViewNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowMyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowMyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root itself. A non-null parent is
    // required when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_know_my_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowMyChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: the root itself serves as layoutKnowMyChild, so this field and getRoot()
      // return the same object. The unchecked cast throws ClassCastException if the root is
      // another type.
      FrameLayout layoutKnowMyChild = (FrameLayout) rootView;

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.textViewNoData;
      TextView textViewNoData = rootView.findViewById(id);
      if (textViewNoData == null) {
        break missingId;
      }

      return new FragmentKnowMyChildBinding((FrameLayout) rootView, layoutKnowMyChild, listview,
          textViewNoData);
    }
    // getResourceName turns the int ID of the first missing view into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
