/*
 * Binds the credential-creation layout: a ConstraintLayout root with a continue button, a
 * mobile-number field, an image and a LinearLayout. Either inflate overload inflates the layout
 * and defers to bind. bind resolves the four views by ID and throws a NullPointerException that
 * names the first one missing.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * Instances exist only after bind has found all four views.
 */
public final class ActivityCredentialCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText editTextMobileNumber;

  @NonNull
  public final ImageView imageViewSplashIcon;

  @NonNull
  public final LinearLayout logo;

  /**
   * Assigns the views without checks; bind is the only caller.
   */
  private ActivityCredentialCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull EditText editTextMobileNumber,
      @NonNull ImageView imageViewSplashIcon, @NonNull LinearLayout logo) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.editTextMobileNumber = editTextMobileNumber;
    this.imageViewSplashIcon = imageViewSplashIcon;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCredentialCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCredentialCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the inflated root is what gets returned and bound.
    View root = inflater.inflate(R.layout.activity_credential_creation, parent, false);
    // Attaching requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCredentialCreationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Records each ID before its lookup. If logo is the only view missing, id ends as R.id.logo
      // and that name is reported.
      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.editTextMobileNumber;
      EditText editTextMobileNumber = rootView.findViewById(id);
      if (editTextMobileNumber == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCredentialCreationBinding((ConstraintLayout) rootView, btnContinue,
          editTextMobileNumber, imageViewSplashIcon, logo);
    }
    // Converts the recorded ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
