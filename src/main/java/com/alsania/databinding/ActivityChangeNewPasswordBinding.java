/*
 * Binds the change-new-password layout: a ConstraintLayout root holding a button, a password
 * field, an image, a LinearLayout and three text views. The inflate overloads build the layout and
 * delegate to bind. bind looks up the seven views by ID in declaration order. It either returns an
 * instance with all of them filled in or throws a NullPointerException that names the first
 * missing ID.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * The only way to get an instance is through bind or inflate. The references stay fixed for the
 * life of the instance, and getRoot returns the root typed as ConstraintLayout.
 */
public final class ActivityChangeNewPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final ImageView imageViewSplashIcon;

  @NonNull
  public final LinearLayout logo;

  @NonNull
  public final TextView textViewUser;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final TextView textViewUserPsw;

  /**
   * Only assigns the fields and assumes that bind has already checked each view for null.
   */
  private ActivityChangeNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull EditText editTextPassword,
      @NonNull ImageView imageViewSplashIcon, @NonNull LinearLayout logo,
      @NonNull TextView textViewUser, @NonNull TextView textViewUserName,
      @NonNull TextView textViewUserPsw) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.editTextPassword = editTextPassword;
    this.imageViewSplashIcon = imageViewSplashIcon;
    this.logo = logo;
    this.textViewUser = textViewUser;
    this.textViewUserName = textViewUserName;
    this.textViewUserPsw = textViewUserPsw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added to parent by hand
    // afterwards, so the value returned is the inflated root itself.
    View root = inflater.inflate(R.layout.activity_change_new_password, parent, false);
    // A true flag with a null parent throws on addView, so callers who ask to attach must supply
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its ID first. If editTextPassword is missing, for instance, id equals
      // R.id.editTextPassword when the block is left, and the lookups after it are skipped.
      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditText editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.imageViewSplashIcon;
      ImageView imageViewSplashIcon = rootView.findViewById(id);
      if (imageViewSplashIcon == null) {
        break missingId;
      }

      id = R.id.logo;
      LinearLayout logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.textViewUser;
      TextView textViewUser = rootView.findViewById(id);
      if (textViewUser == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = rootView.findViewById(id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.textViewUserPsw;
      TextView textViewUserPsw = rootView.findViewById(id);
      if (textViewUserPsw == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded. The cast requires the layout root to
      // be a ConstraintLayout.
      return new ActivityChangeNewPasswordBinding((ConstraintLayout) rootView, btnContinue,
          editTextPassword, imageViewSplashIcon, logo, textViewUser, textViewUserName,
          textViewUserPsw);
    }
    // Builds the message from the resource name of the recorded ID, so the error names the missing
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
