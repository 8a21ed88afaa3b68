/*
 * Shows the videos list layout and nothing more; it loads no data and keeps no state.
 */
package com.alsania.view.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alsania.R;

public class ActivityVideosList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_list);
    }
}
