/*
 * Gives typed access to the five child views of the change-password layout: a button, two password
 * fields, an image and a RelativeLayout. Callers create the binding through inflate, which passes
 * the inflated root to bind, or they call bind on a root they already have. bind succeeds only if
 * every ID is found beneath that root; otherwise it throws a NullPointerException that names the
 * missing ID.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * Each field is final and filled by bind, so a successful instance never holds a null view.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final ImageView imageViewSplashIcon;

  @NonNull
  public final RelativeLayout logo;

  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangePassword, @NonNull EditText editConfirmPassword,
      @NonNull EditText editNewPassword, @NonNull ImageView imageViewSplashIcon,
      @NonNull RelativeLayout logo) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.editConfirmPassword = editConfirmPassword;
    this.editNewPassword = editNewPassword;
    this.imageViewSplashIcon = imageViewSplashIcon;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the attach flag is honoured below, so the return value stays the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in order: button, confirm field, new-password field, image, logo. A
      // missing view stops the sequence with id left at the ID that failed.
      id = R.id.btn_change_password;
      Button btnChangePassword = rootView.findViewById(id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.edit_confirm_password;
      EditText editConfirmPassword = rootView.findViewById(id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      EditText editNewPassword = rootView.findViewById(id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.imageViewSplashIcon;
      ImageView imageViewSplashIcon = rootView.findViewById(id);
      if (imageViewSplashIcon == null) {
        break missingId;
      }

      // Here logo is a RelativeLayout. The ID name is shared with other layouts, but each binding
      // casts to the type its own layout declares, and a view of another class would throw
      // ClassCastException at this assignment.
      id = R.id.logo;
      RelativeLayout logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout root has that type.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnChangePassword,
          editConfirmPassword, editNewPassword, imageViewSplashIcon, logo);
    }
    // Turns the stored ID into its resource name and throws a NullPointerException carrying that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
