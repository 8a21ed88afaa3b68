/*
 * Collects the four views of the activity_mobile_number_otp layout, a Button, an EditText, an
 * ImageView and a LinearLayout, under a ConstraintLayout root. bind finds each view by ID in that
 * order and stops at the first missing one with a NullPointerException that names it. Only after
 * all four are found does bind cast the root. The inflate methods inflate the layout, optionally
 * attach it, and call bind.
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

public final class ActivityMobileNumberOtpBinding implements ViewBinding {
    /**
     * Root passed to bind, which getRoot returns so the caller can show or attach the whole
     * layout.
     */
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
     * Only bind calls this, after every view has been found, so no field is null.
     */
    private ActivityMobileNumberOtpBinding(@NonNull ConstraintLayout rootView,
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
    public static ActivityMobileNumberOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMobileNumberOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root; when attachToParent is true,
        // the lines below add it to the parent, which then must not be null.
        View root = inflater.inflate(R.layout.activity_mobile_number_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMobileNumberOtpBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        // If only R.id.logo is absent, the first three lookups succeed, id ends as R.id.logo, and
        // the exception below names that resource.
        missingId: {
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

            // Because the cast happens here, a root of the wrong type throws ClassCastException
            // only after all four lookups have passed.
            return new ActivityMobileNumberOtpBinding((ConstraintLayout) rootView, btnContinue,
                    editTextMobileNumber, imageViewSplashIcon, logo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
