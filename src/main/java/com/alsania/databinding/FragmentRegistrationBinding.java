/*
 * Holds typed references to the fragment_registration layout under a RelativeLayout root: two
 * Buttons, an ImageView, a nested RelativeLayout, a plain View and four EditText fields. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent
 * themselves, and then call bind. bind resolves each of the nine views by id in a fixed order and
 * constructs the binding only if every lookup succeeds. Otherwise it throws a NullPointerException
 * carrying the full resource name of the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * The private constructor leaves bind as the only source of instances, so a binding implies all
 * nine views were present under its root.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * The view bind was given, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button forgotPassword;

  @NonNull
  public final ImageView imageViewSplashIcon;

  @NonNull
  public final RelativeLayout logo;

  /**
   * Found under the id top as a plain View; bind checks only that it exists, not what subclass it
   * is.
   */
  @NonNull
  public final View top;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtSchoolCode;

  @NonNull
  public final EditText txtSiteURL;

  /**
   * Copies each reference in; no null checks here, because bind tests every lookup before calling.
   */
  private FragmentRegistrationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull Button forgotPassword, @NonNull ImageView imageViewSplashIcon,
      @NonNull RelativeLayout logo, @NonNull View top, @NonNull EditText txtEmail,
      @NonNull EditText txtPassword, @NonNull EditText txtSchoolCode, @NonNull EditText txtSiteURL) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.forgotPassword = forgotPassword;
    this.imageViewSplashIcon = imageViewSplashIcon;
    this.logo = logo;
    this.top = top;
    this.txtEmail = txtEmail;
    this.txtPassword = txtPassword;
    this.txtSchoolCode = txtSchoolCode;
    this.txtSiteURL = txtSiteURL;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root gets no LayoutParams from the inflater; they are set when the
   * caller adds it to a container.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's root rather than the
    // parent, and bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    // A true value needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // The id forgot_password uses a different spelling from the field forgotPassword; lookups
      // use the exact R.id name, so the layout id must stay as written here.
      id = R.id.forgot_password;
      Button forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.imageViewSplashIcon;
      ImageView imageViewSplashIcon = rootView.findViewById(id);
      if (imageViewSplashIcon == null) {
        break missingId;
      }

      id = R.id.logo;
      RelativeLayout logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      EditText txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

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

      id = R.id.txtSiteURL;
      EditText txtSiteURL = rootView.findViewById(id);
      if (txtSiteURL == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass; a root of another type throws
      // ClassCastException.
      return new FragmentRegistrationBinding((RelativeLayout) rootView, btnLogin, forgotPassword,
          imageViewSplashIcon, logo, top, txtEmail, txtPassword, txtSchoolCode, txtSiteURL);
    }
    // Reached only through a break. If txtEmail and txtSiteURL are both missing, id holds
    // txtEmail, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
