/*
 * setBadge is the one writer: it clamps the count at 0, stores it under badge_count, then either
 * cancels the badge notification or posts it again under the same id, replacing the old one. Both
 * clearBadge forms go through it, the second reading the stored count first, so the stored value
 * is a running total. getInstance lazily creates one shared instance that holds no state of its
 * own.
 */
package com.alsania.apputil;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alsania.R;

/**
 * Keeps the app's unread badge count in the default preferences and shows it the way plain
 * Android can: as the number of one silent notification, which launchers show on the app icon.
 * A count of 0 removes that notification.
 */
public class BadgeUtils {

    private static final String MODULE = "BadgeUtils";
    private static final String KEY_BADGE_COUNT = "badge_count";
    private static final String CHANNEL_ID = "chl_badge";
    private static final int BADGE_NOTIFICATION_ID = 104;
    private static BadgeUtils sInstance;

    private BadgeUtils() {
    }

    public static synchronized BadgeUtils getInstance() {
        if (sInstance == null)
            sInstance = new BadgeUtils();
        return sInstance;
    }

    private int getBadgeCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_BADGE_COUNT, 0);
    }

    public void setBadge(Context context, int count) {
        Log.d(MODULE, "setBadge " + count);
        try {
            // Negative totals, e.g. clearing 5 from a badge of 3, are stored and shown as 0.
            if (count < 0)
                count = 0;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putInt(KEY_BADGE_COUNT, count);
            // apply writes to disk later, but the in-memory preferences change at once, so a
            // following getBadgeCount already sees the new value.
            editor.apply();
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (count == 0) {
                manager.cancel(BADGE_NOTIFICATION_ID);
                return;
            }
            // Channels exist from API 26; creating one with an id that already exists does not add
            // a second channel, so this can run on every call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "chl_badge", NotificationManager.IMPORTANCE_MIN);
                channel.setShowBadge(true);
                manager.createNotificationChannel(channel);
            }
            // Minimum priority and setOnlyAlertOnce keep repeated updates silent, while setNumber
            // carries the count itself.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(count + " unread")
                    .setNumber(count)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_MIN);
            manager.notify(BADGE_NOTIFICATION_ID, builder.build());
        } catch (Exception e) {
            Log.e(MODULE, "setBadge, Exception Occurs " + e);
        }
    }

    public void clearBadge(Context context) {
        setBadge(context, 0);
    }

    /**
     * Takes count items off the badge, e.g. the messages or homeworks just read.
     */
    public void clearBadge(Context context, int count) {
        setBadge(context, getBadgeCount(context) - count);
    }
}
