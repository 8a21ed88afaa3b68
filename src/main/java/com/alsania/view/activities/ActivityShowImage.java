/*
 * Shows one image full screen with Glide, loaded from either a web address or a local file as the
 * extras say, with a toolbar title taken from the extras.
 */
package com.alsania.view.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alsania.R;
import com.alsania.databinding.ActivityShowImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Full-screen zoomable image. Extra "filePath" is a downloaded file when "owner" is "File" and a
 * web address when it is "Url"; the optional "fileName" is the title (else the file's name).
 */
public class ActivityShowImage extends AppCompatActivity {

    private static final String MODULE = "ActivityShowImage";
    private static String TAG = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        ActivityShowImageBinding binding = ActivityShowImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarShowImage.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String filePath = getIntent().getStringExtra("filePath");
        String owner = getIntent().getStringExtra("owner");
        String fileName = getIntent().getStringExtra("fileName");
        // Without a path there is nothing to show, so the screen closes at once.
        if (filePath == null) {
            finish();
            return;
        }
        // Compared ignoring case. Any other owner, including none, is treated as a local file.
        boolean isUrl = "Url".equalsIgnoreCase(owner);
        // Without fileName, the title is the last path segment, e.g. "photos/report.png" gives
        // "report.png". A web address is cut the same way.
        binding.toolbarShowImage.setTitle(fileName != null ? fileName : new File(filePath).getName());
        // The default image shows while loading, and the no-image picture replaces it if loading
        // fails.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_default_image).error(R.drawable.ic_no_image);
        if (isUrl) {
            Glide.with(this).load(filePath).apply(options).into(binding.imageViewShowImage);
        } else {
            Glide.with(this).load(new File(filePath)).apply(options).into(binding.imageViewShowImage);
        }
    }
}
