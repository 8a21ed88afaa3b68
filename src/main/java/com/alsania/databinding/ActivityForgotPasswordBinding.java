/*
 * Binds the forgot-password layout: a ConstraintLayout root, a button, an image, a ProgressBar, a
 * RelativeLayout and two text fields. inflate creates the layout and passes it to bind, which
 * finds the six child views by ID and throws on the first one missing. The root is exposed twice,
 * through getRoot and through the activityForgotPassword field, and both refer to the same object.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * Fields are fixed at construction; bind is the single path that creates an instance.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. bind assigns it from the root itself rather than by an
   * ID lookup.
   */
  @NonNull
  public final ConstraintLayout activityForgotPassword;

  @NonNull
  public final Button btnOTP;

  @NonNull
  public final ImageView imageViewSplashIcon;

  @NonNull
  public final ProgressBar imgProgress;

  @NonNull
  public final RelativeLayout logo;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtSchoolCode;

  /**
   * Receives the root twice, once as rootView and once as activityForgotPassword, and stores both
   * unchanged.
   */
  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityForgotPassword, @NonNull Button btnOTP,
      @NonNull ImageView imageViewSplashIcon, @NonNull ProgressBar imgProgress,
      @NonNull RelativeLayout logo, @NonNull EditText txtEmail, @NonNull EditText txtSchoolCode) {
    this.rootView = rootView;
    this.activityForgotPassword = activityForgotPassword;
    this.btnOTP = btnOTP;
    this.imageViewSplashIcon = imageViewSplashIcon;
    this.imgProgress = imgProgress;
    this.logo = logo;
    this.txtEmail = txtEmail;
    this.txtSchoolCode = txtSchoolCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below, so the inflated root rather than the parent is
    // passed to bind.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is this view, so no findViewById call or null check is needed. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout activityForgotPassword = (ConstraintLayout) rootView;

      // id tracks the current lookup. If btnOTP is found but img_progress is not, id holds
      // R.id.img_progress when the block exits, and that name goes into the message.
      id = R.id.btnOTP;
      Button btnOTP = rootView.findViewById(id);
      if (btnOTP == null) {
        break missingId;
      }

      id = R.id.imageViewSplashIcon;
      ImageView imageViewSplashIcon = rootView.findViewById(id);
      if (imageViewSplashIcon == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ProgressBar imgProgress = rootView.findViewById(id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.logo;
      RelativeLayout logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      EditText txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtSchoolCode;
      EditText txtSchoolCode = rootView.findViewById(id);
      if (txtSchoolCode == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and activityForgotPassword end up
      // as one object.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView,
          activityForgotPassword, btnOTP, imageViewSplashIcon, imgProgress, logo, txtEmail,
          txtSchoolCode);
    }
    // Looks up the resource name of the failing ID and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
