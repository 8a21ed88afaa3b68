/*
 * Holds typed references to the seventeen views of the fragment_password_dialog layout, which has
 * a RelativeLayout root. Among them are two Buttons, a ToggleButton, a ScrollView, three nested
 * RelativeLayouts, three TextViews, four EditText fields and three plain Views. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up every view by id in a
 * fixed order and builds the binding only if all of them are present. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * Instances exist only through bind, because the constructor is private. Every public field is
 * therefore a non-null view from the same layout tree.
 */
public final class FragmentPasswordDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the id btnCancel, while the next button uses btn_passcode. Each field is found by
   * its exact R.id name, so renaming an id in the layout requires the matching change in bind.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPasscode;

  @NonNull
  public final RelativeLayout lytHeader;

  /**
   * lyt_passcode, txt_no_matching_passcode, txt_passcode, the four txt_passcode_ ids and the three
   * view_passcode_ ids are the same ids that FragmentPasscodeBinding looks up. This causes no
   * clash, because findViewById searches only under the root it is called on.
   */
  @NonNull
  public final RelativeLayout lytPasscode;

  @NonNull
  public final ScrollView lytPasscodeScroll;

  @NonNull
  public final RelativeLayout lytPasscodeText;

  @NonNull
  public final ToggleButton toggleBtnPasscode;

  @NonNull
  public final TextView txtNoMatchingPasscode;

  @NonNull
  public final TextView txtPasscode;

  @NonNull
  public final EditText txtPasscode1;

  @NonNull
  public final EditText txtPasscode2;

  @NonNull
  public final EditText txtPasscode3;

  @NonNull
  public final EditText txtPasscode4;

  @NonNull
  public final TextView txtPasscodeTopLayout;

  @NonNull
  public final View viewPasscodeCenter;

  @NonNull
  public final View viewPasscodeLeft;

  @NonNull
  public final View viewPasscodeRight;

  /**
   * Assigns the references in the order they are given; bind is the only caller, and it passes
   * only lookups that were already checked for null.
   */
  private FragmentPasswordDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnPasscode, @NonNull RelativeLayout lytHeader,
      @NonNull RelativeLayout lytPasscode, @NonNull ScrollView lytPasscodeScroll,
      @NonNull RelativeLayout lytPasscodeText, @NonNull ToggleButton toggleBtnPasscode,
      @NonNull TextView txtNoMatchingPasscode, @NonNull TextView txtPasscode,
      @NonNull EditText txtPasscode1, @NonNull EditText txtPasscode2, @NonNull EditText txtPasscode3,
      @NonNull EditText txtPasscode4, @NonNull TextView txtPasscodeTopLayout,
      @NonNull View viewPasscodeCenter, @NonNull View viewPasscodeLeft,
      @NonNull View viewPasscodeRight) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPasscode = btnPasscode;
    this.lytHeader = lytHeader;
    this.lytPasscode = lytPasscode;
    this.lytPasscodeScroll = lytPasscodeScroll;
    this.lytPasscodeText = lytPasscodeText;
    this.toggleBtnPasscode = toggleBtnPasscode;
    this.txtNoMatchingPasscode = txtNoMatchingPasscode;
    this.txtPasscode = txtPasscode;
    this.txtPasscode1 = txtPasscode1;
    this.txtPasscode2 = txtPasscode2;
    this.txtPasscode3 = txtPasscode3;
    this.txtPasscode4 = txtPasscode4;
    this.txtPasscodeTopLayout = txtPasscodeTopLayout;
    this.viewPasscodeCenter = viewPasscodeCenter;
    this.viewPasscodeLeft = viewPasscodeLeft;
    this.viewPasscodeRight = viewPasscodeRight;
  }

  /**
   * Returns the root typed as RelativeLayout rather than the plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the caller must add getRoot() to a container
   * before the root's layout_ attributes apply.
   */
  @NonNull
  public static FragmentPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's root and not the parent.
    // That keeps the argument to bind the same whether or not attaching was asked for.
    View root = inflater.inflate(R.layout.fragment_password_dialog, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // If the layout holds two views with the same id, findViewById returns the first one it
      // meets under the root, and the others are never bound.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_passcode;
      Button btnPasscode = rootView.findViewById(id);
      if (btnPasscode == null) {
        break missingId;
      }

      id = R.id.lyt_header;
      RelativeLayout lytHeader = rootView.findViewById(id);
      if (lytHeader == null) {
        break missingId;
      }

      id = R.id.lyt_passcode;
      RelativeLayout lytPasscode = rootView.findViewById(id);
      if (lytPasscode == null) {
        break missingId;
      }

      id = R.id.lyt_passcode_scroll;
      ScrollView lytPasscodeScroll = rootView.findViewById(id);
      if (lytPasscodeScroll == null) {
        break missingId;
      }

      id = R.id.lyt_passcode_text;
      RelativeLayout lytPasscodeText = rootView.findViewById(id);
      if (lytPasscodeText == null) {
        break missingId;
      }

      id = R.id.toggle_btn_passcode;
      ToggleButton toggleBtnPasscode = rootView.findViewById(id);
      if (toggleBtnPasscode == null) {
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

      id = R.id.txt_passcode_top_layout;
      TextView txtPasscodeTopLayout = rootView.findViewById(id);
      if (txtPasscodeTopLayout == null) {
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

      // The root is cast only after all seventeen lookups pass; a root of another type throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new FragmentPasswordDialogBinding((RelativeLayout) rootView, btnCancel, btnPasscode,
          lytHeader, lytPasscode, lytPasscodeScroll, lytPasscodeText, toggleBtnPasscode,
          txtNoMatchingPasscode, txtPasscode, txtPasscode1, txtPasscode2, txtPasscode3, txtPasscode4,
          txtPasscodeTopLayout, viewPasscodeCenter, viewPasscodeLeft, viewPasscodeRight);
    }
    // Only a break reaches this line, so id holds the first missing view in lookup order. If
    // btn_passcode and txt_passcode_top_layout are both absent, only btn_passcode is named,
    // because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
