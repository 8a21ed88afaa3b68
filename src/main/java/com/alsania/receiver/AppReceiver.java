/*
 * Posts a welcome notification after the device finishes booting, and tapping it opens
 * ActivitySplash. Broadcasts with any other action, or with no action, are ignored.
 */
package com.alsania.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.view.activities.ActivitySplash;

public class AppReceiver extends BroadcastReceiver {
    private static final String TAG = "AppReceiver";
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "OnReceive");
        String action = intent.getAction();
        // A null action returns early, before the equals call.
        if (action == null)
            return;
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            int id = AppUtils.NOTIFICATION_ID_GENERAL;
            String title = context.getString(R.string.app_name);
            String message = "Welcome to KnowMySchool";
            AppUtils.showNotificationCustom(context,id,title,message, 1,new Intent(context, ActivitySplash.class));
        }
    }
}
