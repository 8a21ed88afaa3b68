/*
 * Wraps the activity_otp_check layout: inflate builds the view tree and hands its root to bind,
 * which finds the button, OTP field, spinner and countdown text by ID and keeps them as fields.
 * Callers use the fields directly and pass getRoot to setContentView. Every view is required, so a
 * layout missing one fails in bind rather than later at use.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * Holds direct references to the views of the activity_otp_check layout.
 */
public final class ActivityOtpCheckBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final EditText editTextOTP;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView textViewCountDown;

    private ActivityOtpCheckBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
            @NonNull EditText editTextOTP, @NonNull Spinner spinner,
            @NonNull TextView textViewCountDown) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.editTextOTP = editTextOTP;
        this.spinner = spinner;
        this.textViewCountDown = textViewCountDown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtpCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtpCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added by hand, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_otp_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtpCheckBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to one error path, with id still holding
        // the ID that was not found.
        missingId: {
            id = R.id.btnContinue;
            Button btnContinue = rootView.findViewById(id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.editTextOTP;
            EditText editTextOTP = rootView.findViewById(id);
            if (editTextOTP == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = rootView.findViewById(id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.textViewCountDown;
            TextView textViewCountDown = rootView.findViewById(id);
            if (textViewCountDown == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a root of another view type throws
            // ClassCastException.
            return new ActivityOtpCheckBinding((ConstraintLayout) rootView, btnContinue, editTextOTP,
                    spinner, textViewCountDown);
        }
        // getResourceName turns the ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
