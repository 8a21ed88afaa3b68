/*
 * Shows one message in full, using the bean passed in the intent: its template name, the time
 * since it was sent, a picture chosen by template, and the HTML text shown as styled text.
 */
package com.alsania.view.activities;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alsania.R;
import com.alsania.apputil.TimeAgoUtil;
import com.alsania.databinding.ActivityViewFullMessageBinding;
import com.alsania.models.MessagesWithLimitBean;

/**
 * Shows one message tapped in MessageAdapterHoly (extra "Message", a MessagesWithLimitBean): its
 * template as sender, the time since it was sent, the template image and the full HTML text.
 */
public class ActivityViewFullMessage extends AppCompatActivity {

    private static final String MODULE = "ActivityViewFullMessage";
    private static String TAG = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        ActivityViewFullMessageBinding binding = ActivityViewFullMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarMessages.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.tvTitle.setText("Message");
        // Any failure here, such as a missing extra or a null template name or text, is only
        // logged. The screen then shows just the title, and every field after the failing step
        // stays empty.
        try {
            MessagesWithLimitBean message = (MessagesWithLimitBean) getIntent().getSerializableExtra("Message");
            // Same image choice as the list row: birthday wishes get their own picture.
            binding.imgMessage.setBackgroundResource(message.getTemplateName().equalsIgnoreCase("BirthdayWishes")
                    ? R.drawable.img_birth_day : R.drawable.img_announcement);
            binding.tvTo.setText(message.getTemplateName());
            // Date and time are joined with one space before the text is turned into relative
            // time.
            binding.tvDateTime.setText(TimeAgoUtil.covertTimeToText(message.getDate() + " " + message.getTime()));
            // The two-argument fromHtml exists only from Android N; older versions use the
            // one-argument form.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                binding.tvMessage.setText(Html.fromHtml(message.getMessage()));
            } else {
                binding.tvMessage.setText(Html.fromHtml(message.getMessage(), Html.FROM_HTML_MODE_COMPACT));
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
    }
}
