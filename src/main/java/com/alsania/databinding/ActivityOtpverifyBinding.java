/*
 * Wraps the inflated activity_otpverify layout for view binding: both inflate methods inflate the
 * layout resource and pass the resulting root view to bind, which casts it to LinearLayout and
 * stores it for getRoot.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * Holds the root of the activity_otpverify layout, which binds no child views.
 */
public final class ActivityOtpverifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityOtpverifyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtpverifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtpverifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false, and the view is added by hand
        // afterwards; when attachToParent is true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.activity_otpverify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtpverifyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast holds only when the layout's root element is a LinearLayout; any other root
        // view type throws ClassCastException here.
        return new ActivityOtpverifyBinding((LinearLayout) rootView);
    }
}
