/*
 * Inflates the credential-creation layout through view binding and sets it as the content view; no
 * listeners, extras or navigation are set up here.
 */
package com.alsania.view.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alsania.databinding.ActivityCredentialCreationBinding;

public class ActivityCredentialCreation extends AppCompatActivity {

    private ActivityCredentialCreationBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCredentialCreationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
