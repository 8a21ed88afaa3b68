/*
 * Builds the screen from its view binding and takes over the header, toolbar and drawer that
 * ActivityHome holds as static fields. One click listener serves both contact rows, telling them
 * apart by view id and building the intent URI from the text the row shows.
 */
package com.alsania.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.alsania.R;
import com.alsania.databinding.FragmentFragmentAboutusBinding;
import com.alsania.view.activities.ActivityHome;

/**
 * The school's about, mission, vision and contact texts, all held in the layout. Opened from the
 * drawer, so the toolbar icon opens the drawer; the e-mail and phone rows open the mail and dial
 * apps with the shown address and number.
 */
public class FragmentAboutUs extends Fragment {
    public static final String MODULE = "FragmentAboutUs";
    /**
     * Static, so every instance shares it; each method overwrites it with its own name just before
     * logging.
     */
    public static String TAG = "";

    private FragmentFragmentAboutusBinding mBinding;

    public FragmentAboutUs() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = "onCreateView:";
        Log.d(MODULE, TAG);
        mBinding = FragmentFragmentAboutusBinding.inflate(inflater, container, false);
        // Any exception while touching the static ActivityHome views is only logged, and the
        // inflated view is still returned.
        try {
            ActivityHome.mHeader.setText("About Us");
            ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_menu);
            ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityHome.drawerLayout.openDrawer(GravityCompat.START);
                }
            });
            // Both rows share one listener, which branches on the clicked view's id.
            mBinding.lytEmail.setOnClickListener(mOnClickListener);
            mBinding.lytPhone.setOnClickListener(mOnClickListener);
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a screen pushed on top highlights this drawer
        // entry again.
        ActivityHome.mNavigationView.setCheckedItem(R.id.about_us);
    }

    /**
     * Although it is declared after onCreateView, the field is set when the fragment is
     * constructed, so it is already non-null when onCreateView attaches it.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TAG = "onClick";
            Log.d(MODULE, TAG);
            try {
                if (v.getId() == R.id.lyt_email) {
                    // The shown text is trimmed before it goes into the URI; for example, " 12345
                    // " becomes tel:12345.
                    startActivity(new Intent(Intent.ACTION_SENDTO,
                            Uri.parse("mailto:" + mBinding.tvEmail.getText().toString().trim())));
                } else if (v.getId() == R.id.lyt_phone) {
                    startActivity(new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + mBinding.tvPhoneNumber.getText().toString().trim())));
                }
            } catch (Exception e) {
                // No app on the device handles the intent.
                Log.e(MODULE, TAG + ", Exception Occurs " + e);
            }
        }
    };
}
