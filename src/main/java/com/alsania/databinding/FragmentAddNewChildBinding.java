/*
 * Binds the fragment_add_new_child layout to final fields: a button, a check box, an image and
 * three text inputs. Both inflate methods end in bind, which looks up each view in a fixed order
 * under the root, fails with a NullPointerException naming the first missing ID, and otherwise
 * builds the instance. The root is a ConstraintLayout that is stored as rootView and again as
 * lytParent.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentAddNewChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CheckBox cbShowPwd;

  @NonNull
  public final ImageView imageViewSplashIcon;

  /**
   * Same object as rootView; bind casts the root into it instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtSchoolCode;

  @NonNull
  public final EditText txtUsername;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentAddNewChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAdd, @NonNull CheckBox cbShowPwd, @NonNull ImageView imageViewSplashIcon,
      @NonNull ConstraintLayout lytParent, @NonNull EditText txtPassword,
      @NonNull EditText txtSchoolCode, @NonNull EditText txtUsername) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.cbShowPwd = cbShowPwd;
    this.imageViewSplashIcon = imageViewSplashIcon;
    this.lytParent = lytParent;
    this.txtPassword = txtPassword;
    this.txtSchoolCode = txtSchoolCode;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; adding the view happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_new_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewChildBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    missingId: {
      // IDs here are camelCase, so each field name matches its ID exactly.
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cbShowPwd;
      CheckBox cbShowPwd = rootView.findViewById(id);
      if (cbShowPwd == null) {
        break missingId;
      }

      id = R.id.imageViewSplashIcon;
      ImageView imageViewSplashIcon = rootView.findViewById(id);
      if (imageViewSplashIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout lytParent = (ConstraintLayout) rootView;

      id = R.id.txtPassword;
      EditText txtPassword = rootView.findViewById(id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtSchoolCode;
      EditText txtSchoolCode = rootView.findViewById(id);
      if (txtSchoolCode == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      EditText txtUsername = rootView.findViewById(id);
      if (txtUsername == null) {
        break missingId;
      }

      return new FragmentAddNewChildBinding((ConstraintLayout) rootView, btnAdd, cbShowPwd,
          imageViewSplashIcon, lytParent, txtPassword, txtSchoolCode, txtUsername);
    }
    // Names the ID of the view whose lookup failed; lookups after it were never tried, so other
    // views may also be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
