/*
 * Collects typed references to the update-password layout under a ConstraintLayout root. The
 * references cover a button, a checkbox, two EditText fields, an image, a RelativeLayout, a
 * progress bar and a TextView. The inflate overloads build the view tree and then call bind, which
 * searches for each child by ID and throws on the first one it cannot find. bind does not search
 * for layoutRoot; it sets it from the root view itself, so layoutRoot and getRoot return the same
 * object. Every field is final and set once by the private constructor.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * ActivityUpdatePasswordBinding is a view binding class generated from the layout file
 * `activity_update_password.xml`. This class is used to bind the views defined in the layout
 * with their corresponding view objects in the `Activity` code.
 */
public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonChangePassword;

  @NonNull
  public final AppCompatCheckBox checkboxChangePassword;

  @NonNull
  public final EditText editTextEnterPassword;

  @NonNull
  public final EditText editTextReEnterPassword;

  @NonNull
  public final ImageView imageViewSplashIcon;

  /**
   * Same instance as rootView, so changes made through either name affect one view.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutSchoolLogo;

  @NonNull
  public final ProgressBar progressBarChangePassword;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private ActivityUpdatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonChangePassword, @NonNull AppCompatCheckBox checkboxChangePassword,
      @NonNull EditText editTextEnterPassword, @NonNull EditText editTextReEnterPassword,
      @NonNull ImageView imageViewSplashIcon, @NonNull ConstraintLayout layoutRoot,
      @NonNull RelativeLayout layoutSchoolLogo, @NonNull ProgressBar progressBarChangePassword,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonChangePassword = buttonChangePassword;
    this.checkboxChangePassword = checkboxChangePassword;
    this.editTextEnterPassword = editTextEnterPassword;
    this.editTextReEnterPassword = editTextReEnterPassword;
    this.imageViewSplashIcon = imageViewSplashIcon;
    this.layoutRoot = layoutRoot;
    this.layoutSchoolLogo = layoutSchoolLogo;
    this.progressBarChangePassword = progressBarChangePassword;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout root even when a parent
    // is given; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the ID being searched before each findViewById, so a break leaves it naming the
    // view that was not found. For example, if editTextReEnterPassword is absent, the three
    // earlier lookups have succeeded and id equals R.id.editTextReEnterPassword.
    missingId: {
      id = R.id.buttonChangePassword;
      Button buttonChangePassword = rootView.findViewById(id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = R.id.checkboxChangePassword;
      AppCompatCheckBox checkboxChangePassword = rootView.findViewById(id);
      if (checkboxChangePassword == null) {
        break missingId;
      }

      id = R.id.editTextEnterPassword;
      EditText editTextEnterPassword = rootView.findViewById(id);
      if (editTextEnterPassword == null) {
        break missingId;
      }

      id = R.id.editTextReEnterPassword;
      EditText editTextReEnterPassword = rootView.findViewById(id);
      if (editTextReEnterPassword == null) {
        break missingId;
      }

      id = R.id.imageViewSplashIcon;
      ImageView imageViewSplashIcon = rootView.findViewById(id);
      if (imageViewSplashIcon == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it has no null check and leaves id
      // unchanged.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layoutSchoolLogo;
      RelativeLayout layoutSchoolLogo = rootView.findViewById(id);
      if (layoutSchoolLogo == null) {
        break missingId;
      }

      id = R.id.progressBarChangePassword;
      ProgressBar progressBarChangePassword = rootView.findViewById(id);
      if (progressBarChangePassword == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Fails with ClassCastException before construction if the root is not a ConstraintLayout.
      return new ActivityUpdatePasswordBinding((ConstraintLayout) rootView, buttonChangePassword,
          checkboxChangePassword, editTextEnterPassword, editTextReEnterPassword,
          imageViewSplashIcon, layoutRoot, layoutSchoolLogo, progressBarChangePassword, textView);
    }
    // Only reached through a break; it turns the numeric ID into its resource name so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
