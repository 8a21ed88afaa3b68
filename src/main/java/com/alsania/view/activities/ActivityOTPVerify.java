/*
 * Inflates the OTP verify layout through view binding and shows it, with no listeners or other
 * logic attached.
 */
package com.alsania.view.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alsania.databinding.ActivityOtpverifyBinding;

public class ActivityOTPVerify extends AppCompatActivity {

    private ActivityOtpverifyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtpverifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
