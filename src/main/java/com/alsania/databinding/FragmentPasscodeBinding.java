/*
 * Holds typed references to the views of the fragment_passcode layout: a RelativeLayout root, a
 * nested RelativeLayout, two TextViews, four EditText fields and three plain Views. A caller
 * either inflates the layout with one of the two inflate methods, both of which end in bind, or
 * calls bind on a view tree it already has. bind finds each view by id under the given root and
 * passes them all to the private constructor. The first id it cannot find ends the call with a
 * NullPointerException naming that id. Once built, a binding's references never change.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * The constructor is private, so instances come only from bind, and a binding exists only when all
 * ten required views were found.
 */
public final class FragmentPasscodeBinding implements ViewBinding {
  /**
   * The view that bind was called on, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lytPasscode;

  @NonNull
  public final TextView txtNoMatchingPasscode;

  @NonNull
  public final TextView txtPasscode;

  /**
   * The four fields are separate views with their own ids, txt_passcode_1 through txt_passcode_4,
   * and bind looks each one up on its own.
   */
  @NonNull
  public final EditText txtPasscode1;

  @NonNull
  public final EditText txtPasscode2;

  @NonNull
  public final EditText txtPasscode3;

  @NonNull
  public final EditText txtPasscode4;

  @NonNull
  public final View viewPasscodeCenter;

  @NonNull
  public final View viewPasscodeLeft;

  @NonNull
  public final View viewPasscodeRight;

  /**
   * Stores each reference as given, with no checks of its own, because bind has already rejected
   * every null before calling here.
   */
  private FragmentPasscodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lytPasscode, @NonNull TextView txtNoMatchingPasscode,
      @NonNull TextView txtPasscode, @NonNull EditText txtPasscode1, @NonNull EditText txtPasscode2,
      @NonNull EditText txtPasscode3, @NonNull EditText txtPasscode4,
      @NonNull View viewPasscodeCenter, @NonNull View viewPasscodeLeft,
      @NonNull View viewPasscodeRight) {
    this.rootView = rootView;
    this.lytPasscode = lytPasscode;
    this.txtNoMatchingPasscode = txtNoMatchingPasscode;
    this.txtPasscode = txtPasscode;
    this.txtPasscode1 = txtPasscode1;
    this.txtPasscode2 = txtPasscode2;
    this.txtPasscode3 = txtPasscode3;
    this.txtPasscode4 = txtPasscode4;
    this.viewPasscodeCenter = viewPasscodeCenter;
    this.viewPasscodeLeft = viewPasscodeLeft;
    this.viewPasscodeRight = viewPasscodeRight;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes take effect only once the caller adds the view to a container.
   */
  @NonNull
  public static FragmentPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated layout itself rather than
    // the parent. A non-null parent is still used to build the root's LayoutParams. Attaching is
    // done by hand below, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_passcode, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasscodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.lyt_passcode;
      RelativeLayout lytPasscode = rootView.findViewById(id);
      if (lytPasscode == null) {
        break missingId;
      }

      id = R.id.txt_no_matching_passcode;
      TextView txtNoMatchingPasscode = rootView.findViewById(id);
      if (txtNoMatchingPasscode == null) {
        break missingId;
      }

      id = R.id.txt_passcode;
      TextView txtPasscode = rootView.findViewById(id);
      if (txtPasscode == null) {
        break missingId;
      }

      id = R.id.txt_passcode_1;
      EditText txtPasscode1 = rootView.findViewById(id);
      if (txtPasscode1 == null) {
        break missingId;
      }

      id = R.id.txt_passcode_2;
      EditText txtPasscode2 = rootView.findViewById(id);
      if (txtPasscode2 == null) {
        break missingId;
      }

      id = R.id.txt_passcode_3;
      EditText txtPasscode3 = rootView.findViewById(id);
      if (txtPasscode3 == null) {
        break missingId;
      }

      id = R.id.txt_passcode_4;
      EditText txtPasscode4 = rootView.findViewById(id);
      if (txtPasscode4 == null) {
        break missingId;
      }

      id = R.id.view_passcode_center;
      View viewPasscodeCenter = rootView.findViewById(id);
      if (viewPasscodeCenter == null) {
        break missingId;
      }

      id = R.id.view_passcode_left;
      View viewPasscodeLeft = rootView.findViewById(id);
      if (viewPasscodeLeft == null) {
        break missingId;
      }

      id = R.id.view_passcode_right;
      View viewPasscodeRight = rootView.findViewById(id);
      if (viewPasscodeRight == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentPasscodeBinding((RelativeLayout) rootView, lytPasscode,
          txtNoMatchingPasscode, txtPasscode, txtPasscode1, txtPasscode2, txtPasscode3, txtPasscode4,
          viewPasscodeCenter, viewPasscodeLeft, viewPasscodeRight);
    }
    // Reached only through a break, so id names the first missing view in lookup order. For
    // example, if txt_passcode_2 and view_passcode_left are both absent, only txt_passcode_2 is
    // reported. getResourceName gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
