/*
 * Reads the signed-in student's messages from the local AppMessagesHelper store and lists those of
 * one chosen day. onCreate first restores the user id and school code from shared preferences. It
 * then clears the badge and notification when unread messages exist and updates the message
 * status, all before the first listing. The date picker and swipe-to-refresh both lead to
 * showMessages, which rebuilds the adapter from the database each time.
 */
package com.alsania.view.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsania.adapters.MessageGroupAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.BadgeUtils;
import com.alsania.databinding.ActivityMessagesBinding;
import com.alsania.models.Messages;
import com.alsania.repository.database.AppMessagesHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Messages stored on the device by the background sync (non-paged schools), one day at a time:
 * today first, another day through the calendar icon. Opening it marks the student's messages as
 * read and clears the message badge and notification.
 */
public class ActivityMessages extends AppCompatActivity {

    private static final String MODULE = "ActivityMessages";
    private static String TAG = "";

    private Context mContext;
    private ActivityMessagesBinding mBinding;
    private AppMessagesHelper mMessagesHelper;
    /**
     * Starts at the current date and time. Only year, month and day change afterwards, and only
     * the date part is used in queries.
     */
    private final Calendar mSelectedDate = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        mContext = this;
        mBinding = ActivityMessagesBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Started from the sync notification, possibly with no screen having set the session yet.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // A stored value wins; the in-memory value is used only when no preference exists.
        AppUtils.G_USERID = preferences.getString("Shared_UserId", AppUtils.G_USERID);
        AppUtils.G_SCHOOLCODE = preferences.getString("Shared_Schoolcode", AppUtils.G_SCHOOLCODE);

        mBinding.toolbarMessages.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mMessagesHelper = new AppMessagesHelper(mContext);
        // The unread count is taken before updateMessageStatus runs, and the badge is cleared by
        // that count.
        int unread = mMessagesHelper.getUnreadMessagesCountByStudent(AppUtils.G_USERID);
        // With nothing unread, the badge and notification are left untouched.
        if (unread > 0) {
            BadgeUtils.getInstance().clearBadge(mContext, unread);
            AppUtils.clearNotification(mContext, AppUtils.MESSAGE_NOTIFICATION_ID);
        }
        // This runs on every open, even when the count was zero.
        mMessagesHelper.updateMessageStatus(AppUtils.G_SCHOOLCODE, 0, AppUtils.G_USERID);

        View.OnClickListener pickDate = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the currently selected day.
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Calendar.set takes the same 0-based month the picker reports, so no
                        // adjustment is needed.
                        mSelectedDate.set(year, month, dayOfMonth);
                        showMessages();
                    }
                }, mSelectedDate.get(Calendar.YEAR), mSelectedDate.get(Calendar.MONTH),
                        mSelectedDate.get(Calendar.DAY_OF_MONTH)).show();
            }
        };
        mBinding.calLyt.setOnClickListener(pickDate);
        mBinding.imgCalendar.setOnClickListener(pickDate);
        mBinding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Switched off at once because the reload below is a direct database read on this
                // thread.
                mBinding.swiperefresh.setRefreshing(false);
                showMessages();
            }
        });
        showMessages();
    }

    /** Lists the stored messages of the selected day, newest first. */
    private void showMessages() {
        TAG = "showMessages";
        Log.d(MODULE, TAG);
        // "%" is appended so the yyyy-MM-dd day acts as a prefix pattern for the helper's date
        // match.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(mSelectedDate.getTime());
        mBinding.txtMessageDate.setText(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(mSelectedDate.getTime()));
        ArrayList<Messages> messages = mMessagesHelper.getAllMessagesByDate(AppUtils.G_USERID, day + "%");
        // A new adapter each time replaces the old list as a whole.
        mBinding.lstMessageGroup.setAdapter(new MessageGroupAdapter(mContext, messages));
        if (messages.isEmpty()) {
            mBinding.txtMessageInfo.setText("No messages");
            mBinding.txtMessageInfo.setVisibility(View.VISIBLE);
        } else {
            mBinding.txtMessageInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Opened from a notification there may be nothing behind this screen.
        if (isTaskRoot()) {
            startActivity(new Intent(mContext, ActivityHome.class));
        }
        finish();
    }
}
