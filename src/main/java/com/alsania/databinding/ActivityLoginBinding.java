/*
 * Wraps the views of the activity_login layout in one object, so callers reach the form's fields,
 * button, checkbox, image and labels without doing their own lookups. The inflate methods create
 * the layout and pass its root to bind, or a caller can pass an already inflated root to bind
 * directly. bind looks up each required view by ID in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names it. When every view is found, bind fills
 * each field once through the private constructor, and the fields are never reassigned. The root
 * must be a ConstraintLayout, and that same object also fills lytParent.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is the same object that bind also
     * stores in lytParent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final AppCompatCheckBox cbShowPwd;

    @NonNull
    public final EditText editPassword;

    @NonNull
    public final EditText editSchoolCode;

    @NonNull
    public final EditText editUsername;

    @NonNull
    public final TextView forgotPassword;

    @NonNull
    public final ImageView imageViewSplashIcon;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * Not searched for by ID: bind casts the root view itself into this field, so it always refers
     * to the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout lytParent;

    @NonNull
    public final TextView newUser;

    @NonNull
    public final TextView tVInstitution;

    @NonNull
    public final TextView tVSchoolAddress;

    @NonNull
    public final TextView tVSchoolLevel;

    @NonNull
    public final TextView tVSchoolName;

    /**
     * Private, so instances come only from bind, which first checks that every view is present;
     * each parameter maps directly onto the field of the same name.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
            @NonNull AppCompatCheckBox cbShowPwd, @NonNull EditText editPassword,
            @NonNull EditText editSchoolCode, @NonNull EditText editUsername,
            @NonNull TextView forgotPassword, @NonNull ImageView imageViewSplashIcon,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
            @NonNull ConstraintLayout lytParent, @NonNull TextView newUser,
            @NonNull TextView tVInstitution, @NonNull TextView tVSchoolAddress,
            @NonNull TextView tVSchoolLevel, @NonNull TextView tVSchoolName) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cbShowPwd = cbShowPwd;
        this.editPassword = editPassword;
        this.editSchoolCode = editSchoolCode;
        this.editUsername = editUsername;
        this.forgotPassword = forgotPassword;
        this.imageViewSplashIcon = imageViewSplashIcon;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.lytParent = lytParent;
        this.newUser = newUser;
        this.tVInstitution = tVInstitution;
        this.tVSchoolAddress = tVSchoolAddress;
        this.tVSchoolLevel = tVSchoolLevel;
        this.tVSchoolName = tVSchoolName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root view that bind received, so the caller can display or attach the whole
        // layout through it.
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent from which to build layout params for the
        // root, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when attachToParent is true: the parent only supplies
        // layout params, and the inflater returns the layout's own root rather than the parent.
        // Attaching is done by hand below, so the root view, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // attachToParent true requires a non-null parent, because the root is added to it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached, so if a view is missing the exception is thrown
        // with the root already added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        // Each lookup sets id first and breaks out of this block on null, so control reaches the
        // throw below with id naming the first missing view. Reaching the return means all
        // fourteen searched views were found.
        missingId: {
            id = R.id.btnLogin;
            // findViewById searches rootView and its descendants, and the result is assigned to
            // Button without a check, so a view with this ID of another type fails with
            // ClassCastException.
            Button btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cbShowPwd;
            AppCompatCheckBox cbShowPwd = rootView.findViewById(id);
            if (cbShowPwd == null) {
                break missingId;
            }

            id = R.id.edit_password;
            EditText editPassword = rootView.findViewById(id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.edit_school_code;
            EditText editSchoolCode = rootView.findViewById(id);
            if (editSchoolCode == null) {
                break missingId;
            }

            id = R.id.edit_username;
            EditText editUsername = rootView.findViewById(id);
            if (editUsername == null) {
                break missingId;
            }

            id = R.id.forgot_password;
            TextView forgotPassword = rootView.findViewById(id);
            if (forgotPassword == null) {
                break missingId;
            }

            id = R.id.imageViewSplashIcon;
            ImageView imageViewSplashIcon = rootView.findViewById(id);
            if (imageViewSplashIcon == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = rootView.findViewById(id);
            if (linearLayout2 == null) {
                break missingId;
            }

            // The root is cast instead of searched for, so a root that is not a ConstraintLayout
            // throws ClassCastException here, before the remaining lookups run.
            ConstraintLayout lytParent = (ConstraintLayout) rootView;

            id = R.id.newUser;
            TextView newUser = rootView.findViewById(id);
            if (newUser == null) {
                break missingId;
            }

            id = R.id.tVInstitution;
            TextView tVInstitution = rootView.findViewById(id);
            if (tVInstitution == null) {
                break missingId;
            }

            id = R.id.tVSchool_address;
            TextView tVSchoolAddress = rootView.findViewById(id);
            if (tVSchoolAddress == null) {
                break missingId;
            }

            id = R.id.tVSchool_level;
            TextView tVSchoolLevel = rootView.findViewById(id);
            if (tVSchoolLevel == null) {
                break missingId;
            }

            id = R.id.tVSchool_name;
            TextView tVSchoolName = rootView.findViewById(id);
            if (tVSchoolName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout a second time for the rootView field, and
            // lytParent receives the same object.
            return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, cbShowPwd,
                    editPassword, editSchoolCode, editUsername, forgotPassword, imageViewSplashIcon,
                    linearLayout, linearLayout2, lytParent, newUser, tVInstitution, tVSchoolAddress,
                    tVSchoolLevel, tVSchoolName);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name. For example,
        // if edit_password is absent, btnLogin and cbShowPwd are found first, id holds
        // R.id.edit_password at the break, and the message ends with a name ending in
        // id/edit_password.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a binding with an
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
